package com.zalvanor.mvp.home.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.chat.ChatActivity;
import com.zalvanor.chat.ChatAdminActivity;
import com.zalvanor.chat.ChatConnectUtil;
import com.zalvanor.chat.Message;
import com.zalvanor.chat.bean.HistoryBean;
import com.zalvanor.chat.common.SimpleCommonUtils;
import com.zalvanor.chat.event.ClearAddEvent;
import com.zalvanor.chat.event.ConnectSuccessEvent;
import com.zalvanor.chat.event.DisConnectEvent;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseFragment;
import com.zalvanor.mvp.home.QRCodeListActivity;
import com.zalvanor.mvp.home.bean.MsgCountBean;
import com.zalvanor.mvp.home.bean.QcodeQctionBean;
import com.zalvanor.mvp.login.LoginActivity;
import com.zalvanor.mvp.usercenter.MessageListActivity;
import com.zalvanor.mvp.webview.PreferentialActivitiy;
import com.zalvanor.single.UserInfo;
import com.zalvanor.view.CustomToolbar;
import com.zalvanor.view.dialog.TipDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 活动推荐
 *
 */
public class HomeActFragment2 extends BaseFragment {

    /**
     * These view fields are filled by HomeActFragment2_ViewBinding and set back to null by its
     * unbind(), so they are usable only while the bindings are in place.
     */
    CustomToolbar customtoolbar;
    LinearLayout actItem;
    TextView msgTip;
    LinearLayout msgItem;
    TextView chatTip;
    LinearLayout chatItem;
    LinearLayout adminItem;
    TextView addName;
    /**
     * While this holds the latest line mentioning the user's nickname, it wins over newString in
     * chatTip. Only a chat-item click, a ClearAddEvent or a history load clears it.
     */
    public String addString;

    /**
     * Preview text of the most recent message; chatTip falls back to it once addString is cleared.
     */
    public String newString;
    TipDialog tipDialog;
    /**
     * Becomes true on the first ConnectSuccessEvent and is never reset here. It decides whether
     * connect() errors raise a dialog.
     */
    private boolean isConnected = false;
    /**
     * True between onStart and onStop; the disconnect dialog is shown only while this is set.
     */
    boolean isstart = false;
    /**
     * Mirrors !hidden from onHiddenChanged.
     */
    boolean ishow = true;

    View line1;
    View line2;
    View line3;
    LinearLayout code_action;
    TextView ltMainTitleLeft;
    TextView ltMainTitleRight;
    TextView ltMainTitle;

    @Override
    protected void initView(View view) {

        ltMainTitleLeft.setVisibility(View.GONE);
        ltMainTitle.setText("互动中心");

        // Each registration must be paired with the unregister in onDestroyView; EventBus throws
        // if the same subscriber registers twice.
        EventBus.getDefault().register(this);

        actItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferentialActivitiy.start(mActivity);
            }
        });
        msgItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserInfo.getInstance().isLogin()) {
                    LoginActivity.startLogin(mActivity);
                    return;
                }
                Intent intent2 = new Intent(mActivity, MessageListActivity.class);
                startActivity(intent2);
            }
        });
        chatItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the chat drops the mention highlight and puts the plain latest-message
                // preview back.
                addName.setVisibility(View.GONE);
                addString = "";
                if (!TextUtils.isEmpty(newString)) {
                    SimpleCommonUtils.spannableEmoticonFilter(chatTip, newString);
                }
                ChatActivity.start(mActivity, "", "");
            }
        });
        adminItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatAdminActivity.start(mActivity);
            }
        });
        if (UserInfo.getInstance().isLogin()) {

            getMsgCount(mActivity);
        }
        // Visibility arrives in a callback. The chat and admin items and their dividers are always
        // shown or hidden together. A logged-in user is then either connected or shown the latest
        // message.
        ChatConnectUtil.getChatVisable(mActivity, new ChatConnectUtil.ChatVisableCallback() {
            @Override
            public void setVisable(boolean b) {
                if (b) {
                    adminItem.setVisibility(View.VISIBLE);
                    line1.setVisibility(View.VISIBLE);
                    chatItem.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.VISIBLE);

                    if (UserInfo.getInstance().isLogin()) {
                        if (!ChatConnectUtil.isConnected()) {
                            connect();
                        } else {
                            getHistory();
                        }
                    }
                } else {
                    adminItem.setVisibility(View.GONE);
                    line1.setVisibility(View.GONE);
                    chatItem.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);

                }
            }
        });

        getAation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Pending requests are cancelled so their callbacks do not write to views after the
        // bindings are cleared. The msg-count tag is BASE_URL plus the path, the same string
        // getMsgCount requests.
        OkGo.getInstance().cancelTag(Url.getPlatChatRecord);
        OkGo.getInstance().cancelTag(Url.BASE_URL + Url.getMsgCount);
        OkGo.getInstance().cancelTag(Url.ishasChat);
        OkGo.getInstance().cancelTag(Url.getStationConfig);
    }

    /**
     * Shows the QR-code entry only when the first content item has at least one qrcodelink.
     */
    public void getAation() {
        HttpManager.getObjectNoLogin(getActivity(), QcodeQctionBean.class, Url.getStationConfig, null, new OkGoCallback<QcodeQctionBean>() {
            @Override
            public void onSuccess(QcodeQctionBean response) {
                super.onSuccess(response);
                if (response.isSuccess()) {

                    // && is evaluated left to right, so get(0) runs only once the list is known to
                    // be non-empty.
                    if (response.getContent().size() > 0 && response.getContent().get(0).getQrcodelink().size() > 0) {
                        code_action.setVisibility(View.VISIBLE);
                        line3.setVisibility(View.VISIBLE);
                        // The listener is set again on every success and reads the list from that
                        // response.
                        code_action.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mActivity, QRCodeListActivity.class);

                                Bundle bundle = new Bundle();
                                //给bundle存要传的一个值
                                bundle.putSerializable("data", response.getContent().get(0).getQrcodelink());
                                // replaceExtras drops any earlier extras, so the list under "data"
                                // is the only one the target receives.
                                intent.replaceExtras(bundle);
                                mActivity.startActivity(intent);
                            }
                        });

                    } else {
                        code_action.setVisibility(View.GONE);
                        line3.setVisibility(View.GONE);
                    }

                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        isstart = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isstart = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_act_fragment_layout;
    }

    /****************************   调用方法和事件   **********************************/

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ConnectSuccessEvent event) {
        chatTip.setText("连接成功");
        isConnected = true;
        // Loads the latest message so the preview replaces the status text.
        getHistory();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ClearAddEvent event) {
        addName.setVisibility(View.GONE);
        addString = "";
        if (!TextUtils.isEmpty(newString)) {
            SimpleCommonUtils.spannableEmoticonFilter(chatTip, newString);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DisConnectEvent event) {
        chatTip.setText("连接断开");
        // The status text changes even when the event asks for no dialog.
        if (!event.isIshow()) {
            return;
        }
        // No dialog if a reconnect already happened, or if the fragment is hidden or stopped.
        if (!ChatConnectUtil.isConnected() && ishow && isstart) {

            // tipDialog is shared with connect(); whichever path creates it first fixes the text
            // both later show.
            if (tipDialog == null) {
                tipDialog = new TipDialog(mActivity, "连接已经断开", "取消", "重连", new TipDialog.ClickListener() {
                    @Override
                    public void but1(Dialog dialog, View v) {
                        dialog.dismiss();
                    }

                    @Override
                    public void but2(Dialog dialog, View v) {
                        dialog.dismiss();
                        connect();
                    }
                });
            }

            tipDialog.show();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        // Only messages with an empty recipient update the preview; getChat() is assumed non-null.
        if (message != null) {
            if (TextUtils.isEmpty(message.getChat().getTo())) {
                setMsgContent(message, true);
            }
        }

    }


    /**
     * isNew is true for live messages, which can set or keep a mention. It is false for history,
     * which resets mention state.
     */
    private void setMsgContent(Message message, boolean isNew) {
        //内容类型 1：聊天 2：图片 3：通知 4：红包
        if (message.getChat().getMsgType() == 1) {
            try {
                // Text messages with empty content are skipped, as is any message arriving before
                // the chat user info is loaded. Either way the preview stays as it was.
                if (TextUtils.isEmpty(message.getChat().getContent()) || ChatConnectUtil.chatUseInfoBean == null) {
                    return;
                }
                if (isNew) {
                    newString = message.getChat().getForm() + ": " + message.getChat().getContent();
                    // Substring match: nickname "abc" matches "hi @abc" and also "@abcd".
                    if (message.getChat().getContent().contains("@" + ChatConnectUtil.chatUseInfoBean.getData().getNickname())) {
                        addString = message.getChat().getForm() + ": " + message.getChat().getContent();
                    }
                    // A stored mention keeps showing even when later live messages do not mention
                    // the user.
                    if (!TextUtils.isEmpty(addString)) {
                        addName.setVisibility(View.VISIBLE);
                        SimpleCommonUtils.spannableEmoticonFilter(chatTip, addString);
                    } else {
                        SimpleCommonUtils.spannableEmoticonFilter(chatTip, newString);
                    }
                } else {
                    newString = message.getChat().getForm() + ": " + message.getChat().getContent();
                    addString = "";
                    addName.setVisibility(View.GONE);
                    SimpleCommonUtils.spannableEmoticonFilter(chatTip, newString);
                }

            } catch (Exception e) {
                // Fallback for any exception above: plain text without emoticon handling, and no
                // space after the colon.
                newString = message.getChat().getForm() + ":" + message.getChat().getContent();
                chatTip.setText(newString);
            }

        } else if (message.getChat().getMsgType() == 2) {
            newString = message.getChat().getForm() + ": " + "[图片]";
            chatTip.setText(newString);
        } else if (message.getChat().getMsgType() == 3) {
            newString = message.getChat().getForm() + ": " + "[通知]";
            chatTip.setText(newString);
        } else if (message.getChat().getMsgType() == 4) {
            newString = message.getChat().getForm() + ": " + "[红包]";
            chatTip.setText(newString);
        } else if (message.getChat().getMsgType() == 5) {
            newString = message.getChat().getForm() + ": " + "[跟投]";
            chatTip.setText(newString);
        }else if (message.getChat().getMsgType() == 6) {
            newString = message.getChat().getForm() + ": " + "[分享今日战绩]";
            chatTip.setText(newString);
        } else {
            // Unknown types clear the preview.
            newString = "";
            chatTip.setText("");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Kept in step with visibility so the disconnect dialog is not shown for a hidden
        // fragment.
        ishow = !hidden;
        if (!hidden) {
            getAation();
            if (UserInfo.getInstance().isLogin()) {

                getMsgCount(mActivity);
            }
            ChatConnectUtil.getChatVisable(mActivity, new ChatConnectUtil.ChatVisableCallback() {
                @Override
                public void setVisable(boolean b) {
                    if (b) {
                        adminItem.setVisibility(View.VISIBLE);
                        line1.setVisibility(View.VISIBLE);
                        chatItem.setVisibility(View.VISIBLE);
                        line2.setVisibility(View.VISIBLE);

                        if (UserInfo.getInstance().isLogin()) {
                            if (!ChatConnectUtil.isConnected()) {
                                connect();
                            } else {
                                getHistory();
                            }
                        }
                    } else {
                        adminItem.setVisibility(View.GONE);
                        line1.setVisibility(View.GONE);
                        chatItem.setVisibility(View.GONE);
                        line2.setVisibility(View.GONE);

                    }
                }
            });
        }


    }

    public void connect() {
        // The status is written before the checks, so it reads "连接中..." even while another attempt
        // is in flight.
        chatTip.setText("连接中...");
        if (ChatConnectUtil.isIsConnecting()) {
            return;
        }
        if (ChatConnectUtil.isConnected()) {
            getHistory();
            return;
        }
        ChatConnectUtil.connect(mActivity, new ChatConnectUtil.ChatConnectionCallback() {
            @Override
            public void errorConnect(String msg) {
                if (chatTip == null) {
                    return;
                }
                chatTip.setText(msg);
                // Errors raise a dialog only once a connection has succeeded in this fragment; a
                // first failure shows just the message text.
                if (isConnected) {
                    if (tipDialog == null) {
                        tipDialog = new TipDialog(mActivity, "连接出错", "取消", "重连", new TipDialog.ClickListener() {
                            @Override
                            public void but1(Dialog dialog, View v) {
                                dialog.dismiss();
                            }

                            @Override
                            public void but2(Dialog dialog, View v) {
                                dialog.dismiss();
                                connect();
                            }
                        });
                    }
                    tipDialog.show();
                }
            }
        });
    }

    public void getHistory() {
        HttpParams params = new HttpParams();
        params.put("token", ChatConnectUtil.token);
        params.put("start", 0);
        // The requested range starts at 0 and ends at 2, but only the first returned item is used.
        // Items are JSON strings parsed into Message.
        params.put("end", 2);
        params.put("toName", "");
        String url = Url.getPlatChatRecord;
        HttpManager.postObject(mActivity, HistoryBean.class, url, params, new OkGoCallback<HistoryBean>() {
            @Override
            public void onSuccess(final HistoryBean historyBean) {
                // Any code other than 1 leaves the preview unchanged.
                if (historyBean.getCode() == 1) {
                    if (historyBean.getData().size() > 0) {
                        Message bean = JSON.parseObject(historyBean.getData().get(0), Message.class);
                        setMsgContent(bean, false);
                    }
                }
            }
        });
    }


    public void getMsgCount(Context context) {
        getMsgCount(context, new OkGoCallback<MsgCountBean>() {
            @Override
            public void onSuccess(MsgCountBean bean) {
                super.onSuccess(bean);
                // Any positive count shows the new-message text; zero or less shows the none text.
                if (bean.getContent() > 0) {
                    msgTip.setText("你有新消息!");
                } else {
                    msgTip.setText("暂无新消息");
                }
            }
        });
    }

    /**
     * Static so other screens can fetch the count with their own callback; the return value is
     * whatever HttpManager.getObject gives back.
     */
    public static Object getMsgCount(Context context, OkGoCallback<MsgCountBean> callback) {
        String url = Url.BASE_URL + Url.getMsgCount;
        return HttpManager.getObject(context, MsgCountBean.class, url, null, callback);
    }

}
