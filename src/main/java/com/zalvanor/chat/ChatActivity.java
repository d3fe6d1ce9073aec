/*
 * Drives one chat screen from connection to live messages. connect shows the loading view, then
 * does one of three things: waits on a connect already under way, loads history at once when
 * ChatConnectUtil is connected, or starts a connect with showError as its callback. A
 * ConnectSuccessEvent then triggers getHistory(false). The first history page creates the adapter,
 * scrolling the reversed list to its top fetches older pages, and loadingMore keeps those requests
 * from overlapping. Sends add the local message first and post it after. Main-thread EventBus
 * handlers add pushed messages, drop deleted ones, show bans and close the screen when the chat
 * identity ends.
 */
package com.zalvanor.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.chat.adapter.ChatAdapter;
import com.zalvanor.chat.bean.BanBean;
import com.zalvanor.chat.bean.BannedBean;
import com.zalvanor.chat.bean.ConfigBean;
import com.zalvanor.chat.bean.HistoryBean;
import com.zalvanor.chat.bean.InvalidBean;
import com.zalvanor.chat.bean.MsgBean;
import com.zalvanor.chat.event.ClearAddEvent;
import com.zalvanor.chat.event.ConnectSuccessEvent;
import com.zalvanor.chat.event.DelMessage;
import com.zalvanor.chat.event.DisConnectEvent;
import com.zalvanor.chat.event.LeaveEvent;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.login.LoginActivity;
import com.zalvanor.single.UserInfo;
import com.zalvanor.util.FileUtils;
import com.zalvanor.view.CustomToolbar;
import com.zalvanor.view.MarqueeTextView;
import com.zalvanor.view.dialog.TipDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import sj.keyboard.XhsEmoticonsKeyBoard;

/**
 * The chat room: the group room "互动大厅" (name "") or a private chat with the admin name. It
 * connects like ChatAdminActivity, loads the history page by page, shows pushed messages live,
 * and sends text, emoji, images and red packets. Registered on EventBus from initView to onDestroy.
 */
public class ChatActivity extends BaseActivity {
    /**
     * Views read and written by this screen. Nothing in this class assigns them, so they must be
     * set before initView runs.
     */
    MarqueeTextView notice;
    LinearLayout noteLayout;
    TextView loadingTip;
    LinearLayout loadingView;
    TextView tvPageError;
    TextView errorRetryView;
    FrameLayout loadingErrorView;
    XhsEmoticonsKeyBoard ekBar;
    TextView ltMainTitleLeft;
    TextView ltMainTitle;
    TextView ltMainTitleRight;
    CustomToolbar customtoolbar;
    RecyclerView recyclerview;
    ImageView ltMainImgRight;
    FrameLayout banLayout;
    TextView banTxt;

    private static final int PICTURE_CODE = 100;
    /**
     * Messages per history page. start and end are inclusive, so a page asks for start through
     * start plus 19.
     */
    private static final int PAGE = 20;
    /** The admin account of a private chat, "" for the group room. */
    String name;
    ChatAdapter adapter;
    TipDialog tipDialog;
    /**
     * True between onStart and onStop, so the disconnect dialog only appears while the screen is
     * visible.
     */
    boolean isstart;
    /**
     * Set while a history request is out; the scroll listener loads nothing while it is true.
     */
    boolean loadingMore;

    /**
     * A user who isn't logged in is sent to the login screen and no chat opens. An empty name
     * opens the group room.
     */
    public static void start(Context context, String name, String nickname) {
        if (!UserInfo.getInstance().isLogin()) {
            LoginActivity.startLogin(context);
            return;
        }
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("nickname", nickname);
        context.startActivity(intent);
    }

    @Override
    protected int getlayout() {
        return R.layout.chat_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        EventBus.getDefault().register(this);
        name = getIntent().getStringExtra("name");
        // A missing extra becomes "", and every group-room check below depends on that.
        if (name == null) name = "";
        String nickname = getIntent().getStringExtra("nickname");
        ltMainTitle.setText(name.isEmpty() ? "互动大厅" : TextUtils.isEmpty(nickname) ? name : nickname);
        ltMainTitleLeft.setOnClickListener(v -> finish());
        if (name.isEmpty()) {
            // Only the group room posts ClearAddEvent and keeps the member list button; a private
            // chat hides the button.
            EventBus.getDefault().post(new ClearAddEvent());
            ltMainImgRight.setOnClickListener(v -> startActivity(new Intent(this, ChatMemberListActivity2.class)));
        } else {
            ltMainImgRight.setVisibility(View.GONE);
        }
        // reverseLayout puts position 0 at the bottom, so the newest message sits there and
        // addMessage scrolls to position 0 to show it.
        recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // The list runs newest first from the bottom: reaching the top loads older messages.
                if (!rv.canScrollVertically(-1) && !loadingMore && adapter != null && adapter.getCurTotalMSgs() >= PAGE) {
                    getHistory(true);
                }
            }
        });
        errorRetryView.setOnClickListener(v -> connect());
        ekBar.getBtnSend().setOnClickListener(v -> sendText());
        findViewById(R.id.chat_img).setOnClickListener(v -> startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(FileUtils.getCameraPath(this)).maxChooseCount(1).selectedPhotos(null).pauseOnScroll(false).build(), PICTURE_CODE));
        findViewById(R.id.chat_redpack).setOnClickListener(v -> sendRedPack());
        connect();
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
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops pending requests under these tags so their callbacks don't reach the views of a
        // destroyed screen.
        OkGo.getInstance().cancelTag(Url.getPlatChatRecord);
        OkGo.getInstance().cancelTag(Url.getPrivateChatRecord);
        OkGo.getInstance().cancelTag(Url.getPlatConfig);
    }

    public void connect() {
        loadingView.setVisibility(View.VISIBLE);
        loadingErrorView.setVisibility(View.GONE);
        loadingTip.setText("连接中...");
        // While a connect is in progress nothing more is started; the ConnectSuccessEvent handler
        // loads the history.
        if (ChatConnectUtil.isIsConnecting()) return;
        if (ChatConnectUtil.isConnected()) {
            getHistory(false);
            return;
        }
        ChatConnectUtil.connect(this, this::showError);
    }

    void showError(String msg) {
        loadingView.setVisibility(View.GONE);
        loadingErrorView.setVisibility(View.VISIBLE);
        // A null or empty msg keeps the text already shown, which the disconnect handler relies
        // on.
        if (!TextUtils.isEmpty(msg)) tvPageError.setText(msg);
    }

    /** First page (start 0), or the next older page after the messages already listed. */
    void getHistory(final boolean more) {
        // Without chat user info no request is made and the views are left as they are.
        if (ChatConnectUtil.chatUseInfoBean == null) return;
        if (!more) {
            loadingTip.setText("加载消息...");
            // Only the first page refreshes the announcement.
            getConfig();
        }
        loadingMore = true;
        // The next page starts after the listed count: with 40 listed it asks for 40 to 59, while
        // the first page asks for 0 to 19.
        int start = more ? adapter.getCurTotalMSgs() : 0;
        HttpParams params = new HttpParams();
        params.put("token", ChatConnectUtil.token);
        params.put("start", start);
        params.put("end", start + PAGE - 1);
        params.put("toName", name);
        // toName is sent for both rooms; only the URL differs.
        String url = name.isEmpty() ? Url.getPlatChatRecord : Url.getPrivateChatRecord;
        HttpManager.postObject(this, HistoryBean.class, url, params, new OkGoCallback<HistoryBean>() {
            @Override
            public void onSuccess(HistoryBean bean) {
                if (bean.getCode() != 1) {
                    parseError();
                    return;
                }
                List<Message> list = new ArrayList<>();
                // Each data entry is a JSON string parsed into a Message.
                for (String s : bean.getData()) list.add(JSON.parseObject(s, Message.class));
                if (more) {
                    adapter.moreMessages(list);
                } else {
                    if (adapter == null) {
                        // The adapter is made once, on the first page, with the chat user's own
                        // name. Sending, paging and the push handlers all wait for it to exist.
                        adapter = new ChatAdapter(ChatActivity.this, new ArrayList<>(), ChatConnectUtil.chatUseInfoBean.getData().getName());
                        recyclerview.setAdapter(adapter);
                    }
                    // A first-page load, such as one after a reconnect, replaces the whole list.
                    adapter.restData(list);
                    loadingView.setVisibility(View.GONE);
                }
                // A short page means the oldest message is listed: no further page is asked for.
                loadingMore = list.size() < PAGE;
            }

            @Override
            public void parseError() {
                loadingMore = false;
                // A failed older page leaves the list as it is; only a failed first page shows the
                // error view.
                if (!more) showError("加载出错");
            }

            @Override
            public void onError(Response<String> response) {
                parseError();
            }
        });
    }

    /** The room's announcement runs in the notice bar. */
    void getConfig() {
        HttpParams params = new HttpParams();
        params.put("platFormId", ChatConnectUtil.chatUseInfoBean.getData().getPlatformId());
        HttpManager.getObject(this, ConfigBean.class, Url.getPlatConfig, params, new OkGoCallback<ConfigBean>() {
            @Override
            public void onSuccess(ConfigBean bean) {
                // The notice bar stays hidden unless the code is 1 and the announcement text is
                // non-empty.
                if (bean.getCode() == 1 && bean.getData() != null && !TextUtils.isEmpty((String) bean.getData().getAnnouncement())) {
                    notice.setText((String) bean.getData().getAnnouncement());
                    noteLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    void addMessage(Message message) {
        adapter.addNewMessage(message);
        recyclerview.scrollToPosition(0);
    }

    void sendText() {
        String text = ekBar.getEtChat().getText().toString();
        // Blank or whitespace-only text is not sent, and nothing is sent before the first history
        // page has made the adapter.
        if (adapter == null || TextUtils.isEmpty(text.trim())) return;
        Message message = SendUtil.sendText(this, name, text);
        // A null from SendUtil aborts before the input is cleared, so the typed text stays.
        if (message == null) return;
        ekBar.getEtChat().setText("");
        addMessage(message);
        SendUtil.sendMessageToServer(this, message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == PICTURE_CODE) {
            ArrayList<String> paths = data.getStringArrayListExtra("EXTRA_SELECTED_PHOTOS");
            // The picker is limited to one photo, but each returned path is sent on its own.
            if (paths != null) for (String path : paths) sendImage(path);
        }
    }

    /** The image shows at once as sending; it is uploaded, then sent with its address. */
    void sendImage(String path) {
        // SendUtil builds the message from the local path with empty content; content gets the
        // uploaded address only on success.
        final Message message = SendUtil.getSendImg(this, name, "", path);
        if (message == null || adapter == null) return;
        addMessage(message);
        HttpParams params = new HttpParams();
        params.put("file", new File(path));
        params.put("token", ChatConnectUtil.token);
        HttpManager.postObject(this, MsgBean.class, Url.uploadImg, params, new OkGoCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean bean) {
                if (bean.getCode() != 1) {
                    parseError();
                    return;
                }
                message.getChat().setContent(bean.getData());
                // The message already in the list is the one sent, now carrying the uploaded
                // address.
                SendUtil.sendMessageToServer(ChatActivity.this, message);
            }

            @Override
            public void parseError() {
                // A failed upload marks the listed message failed and redraws the list, and the
                // message is never sent.
                message.setSending(false);
                message.setFail(true);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Response<String> response) {
                parseError();
            }
        });
    }

    /** Asks for amount, count and greeting; the server takes the amount and names the packet. */
    void sendRedPack() {
        if (adapter == null) return;
        final View view = View.inflate(this, R.layout.chat_send_redpack_layout, null);
        new AlertDialog.Builder(this).setTitle("发红包").setView(view).setNegativeButton("取消", null)
                .setPositiveButton("塞钱进红包", (dialog, which) -> {
                    // The fields are read when the button is tapped and sent as typed, with no
                    // checks here.
                    final String content = ((EditText) view.findViewById(R.id.content)).getText().toString();
                    HttpParams params = new HttpParams();
                    params.put("token", ChatConnectUtil.token);
                    params.put("money", ((EditText) view.findViewById(R.id.money)).getText().toString());
                    params.put("count", ((EditText) view.findViewById(R.id.count)).getText().toString());
                    params.put("content", content);
                    showloading();
                    HttpManager.postObject(this, MsgBean.class, Url.sendRedpacket, params, new OkGoCallback<MsgBean>() {
                        @Override
                        public void onSuccess(MsgBean bean) {
                            dismiloading();
                            if (bean.getCode() != 1) {
                                showToast(bean.getMsg());
                                return;
                            }
                            // An empty greeting is replaced by the default wish, and the reply's
                            // data is parsed as the integer handed to SendUtil.
                            Message message = SendUtil.sendRedPack(ChatActivity.this, name, TextUtils.isEmpty(content) ? "恭喜发财，大吉大利" : content, Integer.parseInt(bean.getData()));
                            if (message == null) return;
                            addMessage(message);
                            SendUtil.sendMessageToServer(ChatActivity.this, message);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            dismiloading();
                            showToast("请求出错");
                        }

                        @Override
                        public void parseError() {
                            // A reply that can't be parsed is handled like a network error.
                            onError(null);
                        }
                    });
                }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ConnectSuccessEvent event) {
        // Each successful connect reloads the first page and the announcement.
        getHistory(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DisConnectEvent event) {
        // Disconnects flagged not to show are ignored entirely.
        if (!event.isIshow()) return;
        // An interrupted load turns into the error view, keeping its current text.
        if (loadingView.getVisibility() == View.VISIBLE) showError(null);
        if (!ChatConnectUtil.isConnected() && isstart) {
            // The dialog is built once and reused, so repeated disconnects show the same dialog.
            if (tipDialog == null)
                tipDialog = new TipDialog(this, "连接已经断开", "取消", "重连", new TipDialog.ClickListener() {
                    @Override
                    public void but1(Dialog dialog, View bt1) {
                        dialog.dismiss();
                    }

                    @Override
                    public void but2(Dialog dialog, View bt2) {
                        dialog.dismiss();
                        connect();
                    }
                });
            tipDialog.show();
        }
    }

    /** Group messages go to the group room; private ones to the chat with their other side. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        if (adapter == null || message.getChat() == null) return;
        String to = message.getChat().getTo();
        // In the group room only messages with an empty to are kept. In a private chat whose name
        // is admin1, a message is kept when to is non-empty and either to or the sender is admin1,
        // which covers both directions.
        if (name.isEmpty() ? TextUtils.isEmpty(to) : !TextUtils.isEmpty(to) && (name.equals(to) || name.equals(message.getChat().getName()))) {
            addMessage(message);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DelMessage event) {
        if (adapter == null || event.getRefleshId() == null) return;
        for (int i = 0; i < adapter.getData().size(); i++) {
            // Only the first message with a matching refleshId is removed.
            if (event.getRefleshId().equals(adapter.getData().get(i).getRefleshId())) {
                adapter.getData().remove(i);
                adapter.notifyItemRemoved(i);
                // The count drops along with the row, so the next history page starts at the right
                // offset.
                adapter.setCurTotalMSgs(adapter.getCurTotalMSgs() - 1);
                return;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BannedBean event) {
        banLayout.setVisibility(event.isBanned() ? View.VISIBLE : View.GONE);
        // A name of "all" means the whole room is muted; otherwise the ban is the user's own. The
        // text is set even when the ban is lifted and the bar hidden.
        banTxt.setText("all".equals(event.getName()) ? "全体禁言中" : "您已被禁言");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BanBean event) {
        banLayout.setVisibility(View.VISIBLE);
        banTxt.setText("您已被禁止发言");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InvalidBean event) {
        showToast("聊天身份已失效");
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LeaveEvent event) {
        // The toast appears only when the event carries a message; the screen closes either way.
        if (!TextUtils.isEmpty(event.getMessage())) showToast(event.getMessage());
        finish();
    }
}
