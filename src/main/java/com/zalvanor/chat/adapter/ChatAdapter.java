/*
 * Binds chat messages to a list, choosing a view type for each one. The side comes from comparing
 * the sender name with the account passed in, and the kind comes from msgType: 2 is image, 4 is
 * red packet, 6 is share, 5 is throw, and anything else is text. Items with empty content become
 * NOTE rows unless they are images. Each non-note type is drawn by one shared holder object. The
 * adapter itself adds image taps, which open a gallery of every image message, and red packet
 * taps, which send a request and then show a dialog. Index 0 holds the newest message, and older
 * pages are appended at the end.
 */
package com.zalvanor.chat.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.chat.ChatConnectUtil;
import com.zalvanor.chat.Message;
import com.zalvanor.chat.holder.ImgLeftHolder;
import com.zalvanor.chat.holder.ImgRightHolder;
import com.zalvanor.chat.holder.RedPLeftHolder;
import com.zalvanor.chat.holder.RedPRightHolder;
import com.zalvanor.chat.holder.ShareLeftHolder;
import com.zalvanor.chat.holder.ShareRightHolder;
import com.zalvanor.chat.holder.TextLeftHolder;
import com.zalvanor.chat.holder.TextRightHolder;
import com.zalvanor.chat.holder.ThrowLeftHolder;
import com.zalvanor.chat.holder.ThrowRightHolder;
import com.zalvanor.chat.redpack.GetRedPackBean;
import com.zalvanor.chat.redpack.RedPackDialog;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.utilcode.util.ScreenUtils;
import com.zalvanor.view.dialog.ExchangeDialog2;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    /**
     * Used for items with empty content whose msgType is not 2; convert has no branch for it, so
     * the row shows only the inflated chat_note_adapter_item layout.
     */
    public static final int NOTE = 0;

    //左边
    public static final int LEFT_TEXT = 1;
    public static final int LEFT_IMG = 2;
    public static final int LEFT_REDP = 5;
    public static final int LEFT_SHARE = 8;
    public static final int LEFT_THROW = 10;
    //右边
    public static final int RIGHT_TEXT = 3;
    public static final int RIGHT_IMG = 4;
    public static final int RIGHT_REDP = 6;
    public static final int RIGHT_SHARE = 7;
    public static final int RIGHT_THROW = 9;

    /**
     * One holder instance per view type serves every row of that type, since setHolder receives
     * the row's BaseViewHolder on each bind.
     */
    ImgLeftHolder imgLeftHolder = new ImgLeftHolder();
    ImgRightHolder imgRightHolder = new ImgRightHolder();
    TextLeftHolder textLeftHolder = new TextLeftHolder();
    TextRightHolder textRightHolder = new TextRightHolder();
    RedPRightHolder redPRightHolder = new RedPRightHolder();
    RedPLeftHolder redPLeftHolder = new RedPLeftHolder();

    ShareLeftHolder shareLeftHolder = new ShareLeftHolder();
    ShareRightHolder shareRightHolder = new ShareRightHolder();

    ThrowLeftHolder throwLeftHolder = new ThrowLeftHolder();
    ThrowRightHolder throwRightHolder = new ThrowRightHolder();
    Context mContext;
    /**
     * Sender name that marks a message as the user's own; matching messages are drawn on the
     * right.
     */
    String acount;

    /**
     * These hold a third of the screen width and a quarter of the screen height, the bounds that
     * image bubbles are fitted into.
     */
    private int mScreenWidth;
    private int mScreenHeight;

    public ChatAdapter(Context mContext, List<Message> data, String acount) {
        super(data);
        this.mContext = mContext;
        this.acount = acount;
        mScreenHeight = ScreenUtils.getScreenHeight() / 4;
        mScreenWidth = ScreenUtils.getScreenWidth() / 3;

        setMultiTypeDelegate(new MultiTypeDelegate<Message>() {
            @Override
            protected int getItemType(Message entity) {
                // With non-empty content, the sender picks the side and msgType picks the kind.
                // For example, msgType 4 from acount gives RIGHT_REDP, while the same message from
                // someone else gives LEFT_REDP; an unknown msgType falls through to text.
                if (!TextUtils.isEmpty(entity.getChat().getContent())) {
                    if (acount.equals(entity.getChat().getName())) {
                        if (entity.getChat().getMsgType() == 2) {
                            return RIGHT_IMG;
                        } else if (entity.getChat().getMsgType() == 4) {
                            return RIGHT_REDP;
                        } else if (entity.getChat().getMsgType() == 6) {
                            return RIGHT_SHARE;
                        } else if (entity.getChat().getMsgType() == 5) {
                            return RIGHT_THROW;
                        } else {
                            return RIGHT_TEXT;
                        }
                    } else {
                        if (entity.getChat().getMsgType() == 2) {
                            return LEFT_IMG;
                        } else if (entity.getChat().getMsgType() == 4) {
                            return LEFT_REDP;
                        } else if (entity.getChat().getMsgType() == 6) {
                            return LEFT_SHARE;
                        } else if (entity.getChat().getMsgType() == 5) {
                            return LEFT_THROW;
                        } else {
                            return LEFT_TEXT;
                        }
                    }
                } else {
                    // With empty content, only msgType 2 still gets an image row on the sender's
                    // side; every other message becomes a NOTE.
                    if (entity.getChat().getMsgType() == 2) {
                        if (acount.equals(entity.getChat().getName())) {
                            if (entity.getChat().getMsgType() == 2) {
                                return RIGHT_IMG;
                            } else {
                                return RIGHT_TEXT;
                            }
                        } else {
                            if (entity.getChat().getMsgType() == 2) {
                                return LEFT_IMG;
                            } else {
                                return LEFT_TEXT;
                            }
                        }
                    } else {
                        return NOTE;
                    }
                }
            }
        });
        // Each value getItemType can return is mapped to its layout here, so adding a type needs
        // both a branch above and a registration.
        getMultiTypeDelegate().registerItemType(RIGHT_TEXT, R.layout.chat_right_text_adapter_item)
                .registerItemType(RIGHT_IMG, R.layout.chat_right_img_adapter_item)
                .registerItemType(RIGHT_REDP, R.layout.chat_right_redpack_adapter_item)
                .registerItemType(LEFT_TEXT, R.layout.chat_left_text_adapter_item)
                .registerItemType(LEFT_IMG, R.layout.chat_left_img_adapter_item)
                .registerItemType(LEFT_REDP, R.layout.chat_left_redpack_adapter_item)
                .registerItemType(LEFT_SHARE, R.layout.chat_left_share_adapter_layout)
                .registerItemType(RIGHT_SHARE, R.layout.chat_right_share_adapter_layout)
                .registerItemType(LEFT_THROW, R.layout.chat_left_throw_adapter_layout)
                .registerItemType(RIGHT_THROW, R.layout.chat_right_throw_adapter_layout)
                .registerItemType(NOTE, R.layout.chat_note_adapter_item);
    }


    private int curTotalMSgs;//目前拥有的所有消息数=所有的消息-通知消息
    public int getCurTotalMSgs() {
        return curTotalMSgs;
    }

    /**
     * Lets callers overwrite the count directly, outside the adjustments made by the methods
     * below.
     */
    public void setCurTotalMSgs(int curTotalMSgs) {
        this.curTotalMSgs = curTotalMSgs;
    }

    /**
     * Resets the count to the full size of the new list, counting every item in it with no msgType
     * filtering.
     */
    public void restData(List<Message> data){
        replaceData(data);
        this.curTotalMSgs=data.size();

    }

    /**
     * Older messages go after the existing ones. The inserted range starts at the old size: with
     * 20 items and 10 added, rows 20 to 29 are announced. The count grows by all 10.
     */
    public void moreMessages(List<Message> data) {
        getData().addAll(data);
        notifyItemRangeInserted(getData().size() - data.size(), data.size());
        this.curTotalMSgs=curTotalMSgs+data.size();
    }

    public void addNewMessage(Message message) {
        //如果缓存过多则需要清空数据
        if (getData().size() > 1500) {
            while (true) {
                if (getData().size() < 1000) break;
                getData().remove(999);
            }
            notifyDataSetChanged();
        }

        // For the user's own message, the method looks for an item with the same non-empty
        // refleshId among indices 0 to 100. The loop breaks only once i exceeds 100, so 101 items
        // are checked. On a match it copies sending and fail state, time, head image and content
        // onto the existing item and refreshes that row instead of inserting a second copy.
        if (acount.equals(message.getChat().getName())) {
            for (int i = 0; i < getData().size(); i++) {
                if (i > 100) break;//只判断前100个
                Message message1 = getData().get(i);
                if (!TextUtils.isEmpty(message1.getRefleshId()) && !TextUtils.isEmpty(message.getRefleshId()) && message1.getRefleshId().equals(message.getRefleshId())) {
                    //替换数据
                    message1.setSending(message.sending);
                    message1.setFail(message.fail);
                    message1.getChat().setTime(message.getChat().getTime());
                    message1.getChat().setHeadImg(message.getChat().getHeadImg());
                    message1.getChat().setContent(message.getChat().getContent());
                    notifyItemChanged(i);
                    return;
                }
            }
        }

        // Messages with msgType 3 are still inserted but are left out of curTotalMSgs.
        if (message.getChat().getMsgType()!=3) {
            curTotalMSgs++;
        }

        getData().add(0, message);
        notifyItemInserted(0);
    }


    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        switch (helper.getItemViewType()) {
            case LEFT_TEXT:
                textLeftHolder.setHolder(mContext, helper, item);
                break;
            case LEFT_IMG:
                imgLeftHolder.setHolder(mContext, helper, item);
                // The listener reads getLayoutPosition at click time rather than a position
                // captured at bind, so it stays correct after inserts at index 0 shift the rows.
                helper.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onImgClick(helper.getLayoutPosition());
                    }
                });
                // Sizing runs after the holder has bound the row, and it overrides that layout's
                // width and height with values derived from the message's image dimensions.
                setViewWhleft(item, (ImageView) helper.getView(R.id.img));
                break;
            case RIGHT_TEXT:
                textRightHolder.setHolder(mContext, helper, item);
                break;
            case RIGHT_IMG:
                imgRightHolder.setHolder(mContext, helper, item);
                helper.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onImgClick(helper.getLayoutPosition());
                    }
                });
                setViewWhRight(item, (ImageView) helper.getView(R.id.img));
                break;
            case RIGHT_REDP:
                redPRightHolder.setHolder(mContext, helper, item);
                // The right-side red packet listens on img_content while the left side uses img;
                // both send the redpacketId of the item captured at bind time.
                helper.getView(R.id.img_content).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getRedPack(item.getChat().getRedpacketId());
                    }
                });
                break;
            case LEFT_REDP:
                redPLeftHolder.setHolder(mContext, helper, item);
                helper.getView(R.id.img).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getRedPack(item.getChat().getRedpacketId());
                    }
                });
                break;

            case RIGHT_SHARE:
                shareRightHolder.setHolder(mContext, helper, item);
                break;

            case LEFT_SHARE:
                shareLeftHolder.setHolder(mContext, helper, item);
                break;

            case LEFT_THROW:
                throwLeftHolder.setHolder(mContext, helper, item);
                break;

            case RIGHT_THROW:
                throwRightHolder.setHolder(mContext, helper, item);
                break;

            default:
                break;
        }
    }

    /**
     * Collects the content of every msgType 2 message in adapter order and opens the preview at
     * the clicked one. For example, if image messages sit at positions 1, 4 and 7 and position 4
     * is tapped, photos has 3 entries and xx is 1. When the same content appears more than once,
     * xx ends at the last match, which is the older message.
     */
    public void onImgClick(int position) {
        Message message =  getData().get(position);
        ArrayList<String> photos = new ArrayList<>();
        int xx=0;
        int x=0;
        for (int i = 0; i < getData().size(); i++) {
            Message message1 =  getData().get(i);
            if (message1.getChat().getMsgType() == 2) {
                photos.add(message1.getChat().getContent());
                if (message1.getChat().getContent()!=null && message1.getChat().getContent().equals(message.getChat().getContent())){
                    xx=x;
                }
                x++;
            }
        }
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(mContext);
        // 所有图片消息的地址，并定位到被点击的那张
        photoPreviewIntentBuilder.previewPhotos(photos)
                .currentPosition(xx);
        mContext.startActivity(photoPreviewIntentBuilder.build());
    }

    /**
     * When the height is not 0, rate is width divided by height. Wide or square images take the
     * full mScreenWidth; for example, with a 1080 screen width, an 800x400 image gives 360x180.
     * Tall images take the full mScreenHeight; with a 1920 screen height, a 400x800 image gives
     * 240x480. A zero height falls back to 180x180 pixels. Both Integer values are unboxed, so
     * neither may be null.
     */
    private void setViewWhRight(Message message, ImageView imageView) {
        int height;
        int width;

        Integer imgWidth = message.getChat().getImgWidth();
        Integer imgHeight = message.getChat().getImgHeight();
        if (imgHeight != 0) {

            double rate = imgWidth * 1.00 / imgHeight;
            if (imgWidth >= imgHeight) {
                height = (int) (mScreenWidth / rate);
                width = mScreenWidth;
            } else {
                width = (int) (mScreenHeight * rate);
                height = mScreenHeight;
            }
        } else {
            width = 180;
            height = 180;
        }


        // The cast requires the img view's parent in both image layouts to be a RelativeLayout.
        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        linearParams.height =  height;
        linearParams.width =  width;
        imageView.setLayoutParams(linearParams);
    }

    /**
     * Uses the same sizing rules as setViewWhRight, applied to the left-side image layout.
     */
    private void setViewWhleft(Message message, ImageView imageView) {
        int height;
        int width;

        Integer imgWidth = message.getChat().getImgWidth();
        Integer imgHeight = message.getChat().getImgHeight();
        if (imgHeight != 0) {

            double rate = imgWidth * 1.00 / imgHeight;
            if (imgWidth >= imgHeight) {
                height = (int) (mScreenWidth / rate);
                width = mScreenWidth;
            } else {
                width = (int) (mScreenHeight * rate);
                height = mScreenHeight;
            }

        } else {
            width = 180;
            height = 180;
        }

        RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        linearParams.height =  height;
        linearParams.width =  width;
        imageView.setLayoutParams(linearParams);
    }

    /**
     * Posts the packet id and the shared ChatConnectUtil token to grabRedpacket. The loading
     * indicator is shown only when the context is a BaseActivity, and every callback path hides it
     * again under the same check. A response code of 1 opens RedPackDialog with the response. Any
     * other code shows the server message in ExchangeDialog2, but only if that message is
     * non-empty; otherwise nothing is shown.
     */
    public void getRedPack(int id) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("redpacketId", id);
        httpParams.put("token", ChatConnectUtil.token);
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).showloading();
        }
        HttpManager.getObject(mContext, GetRedPackBean.class, Url.grabRedpacket, httpParams, new OkGoCallback<GetRedPackBean>() {
            @Override
            public void onSuccess(GetRedPackBean letterBean) {
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).dismiloading();
                }
                if (letterBean.getCode() == 1) {
                    RedPackDialog redPackDialog = new RedPackDialog(mContext, letterBean);
                    redPackDialog.show();
                } else {
                    if (!TextUtils.isEmpty(letterBean.getMsg())) {
                        ExchangeDialog2 exchangeDialog = new ExchangeDialog2(mContext, letterBean.getMsg());
                        exchangeDialog.show();
                    }
                }
            }

            @Override
            public void parseError() {
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).dismiloading();
                }

                // A parse failure and a network error show the same short toast.
                Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Response<String> response) {
                if (mContext instanceof BaseActivity) {
                    ((BaseActivity) mContext).dismiloading();
                }
                Toast.makeText(mContext, "请求出错", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
