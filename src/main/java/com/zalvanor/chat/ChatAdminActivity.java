/*
 * Screen that lists chat admins. It makes sure the chat connection is up, fetches the admin list
 * for the session's platform, and opens ChatActivity with a row's name and nickname when that row
 * is tapped. initView registers for EventBus and calls initConnect, which either connects or loads
 * the list at once. Afterwards a ConnectSuccessEvent reloads the list, a DisConnectEvent swaps the
 * spinner for the error view and may offer a reconnect dialog, and a Message event updates the
 * adapter. Each state change sets the loading, error and list views together.
 */
package com.zalvanor.chat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.chat.bean.AdminBean;
import com.zalvanor.chat.event.ConnectSuccessEvent;
import com.zalvanor.chat.event.DisConnectEvent;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.home.adapter.AdminAdapter2;
import com.zalvanor.mvp.login.LoginActivity;
import com.zalvanor.single.UserInfo;
import com.zalvanor.view.CustomToolbar;
import com.zalvanor.view.dialog.TipDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;

public class ChatAdminActivity extends BaseActivity {

    @BindView(com.yinhecity.R.id.lt_main_title_left)
    TextView ltMainTitleLeft;
    @BindView(com.yinhecity.R.id.lt_main_title)
    TextView ltMainTitle;
    @BindView(com.yinhecity.R.id.lt_main_title_right)
    TextView ltMainTitleRight;
    @BindView(R.id.customtoolbar)
    CustomToolbar customtoolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.loading_tip)
    TextView loadingTip;
    @BindView(R.id.loading_view)
    LinearLayout loadingView;
    @BindView(R.id.tv_page_error)
    TextView tvPageError;
    @BindView(R.id.error_retry_view)
    TextView errorRetryView;
    @BindView(R.id.loading_error_view)
    FrameLayout loadingErrorView;
    TipDialog tipDialog;
    /**
     * When no user is logged in, this opens the login screen instead, so this method only starts
     * the admin screen for a logged-in user.
     */
    public static void start(Context context) {
        if (UserInfo.getInstance().isLogin()) {
            context.startActivity(new Intent(context, ChatAdminActivity.class));
        } else {
            LoginActivity.startLogin(context);
        }
    }
    /**
     * True between onStart and onStop. The disconnect dialog is shown only while it is true, so no
     * dialog appears for a hidden screen.
     */
    boolean isstart=false;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration comes before the login check below, so the screen stays registered even
        // when that check returns early; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ltMainTitle.setText("管理员列表");
        ltMainTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A user who is logged out at this point sees only the title and back button: no layout
        // manager, adapter or connection attempt.
        if (!UserInfo.getInstance().isLogin()) return;
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Retry repeats the same choice between connecting and loading as the first attempt.
        errorRetryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initConnect();
            }
        });
        initConnect();
    }

    @Override
    public void onStart() {
        super.onStart();
        isstart=true;
    }

    @Override
    public void onStop() {
        super.onStop();
        isstart=false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(Url.getAdminList);
        OkGo.getInstance().cancelTag(Url.getPlatChatRecord);
        OkGo.getInstance().cancelTag(Url.getPrivateChatRecord);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ConnectSuccessEvent event) {
        // Every successful connection reloads the list, even when it is already showing.
        getAdminList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DisConnectEvent event) {
        // Events flagged not to show are ignored. Otherwise a visible spinner turns into the error
        // view. If the link is still down and the screen is started, one TipDialog is created on
        // first need and then reused: its right button reconnects and its left button only
        // dismisses.
        if(!event.isIshow())return;
        if (loadingView.getVisibility() == View.VISIBLE) {
            loadingView.setVisibility(View.GONE);
            loadingErrorView.setVisibility(View.VISIBLE);
        }
        if (!ChatConnectUtil.isConnected()) {
            if (isstart) {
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
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Message message) {
        if (message == null) return;
        // Messages reach an adapter only after the admin list has loaded; before that this handler
        // ignores them. The cast relies on the adapter set in getAdminList.
        if (recyclerview.getAdapter() != null)
            ((AdminAdapter2) recyclerview.getAdapter()).upMessage(message);
    }




    /**
     * Connects when there is no chat link; otherwise goes straight to loading the list.
     */
    public void initConnect() {
        if (!ChatConnectUtil.isConnected()) {
            connect();
        } else {
            getAdminList();
        }
    }

    public void connect() {
        // The spinner is shown before the in-progress check, so a call made while a connect is
        // pending just keeps the spinner up until a success or disconnect event arrives.
        loadingView.setVisibility(View.VISIBLE);
        loadingErrorView.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);
        loadingTip.setText("连接中...");
        if (ChatConnectUtil.isIsConnecting()) return;
        // A link that came up since initConnect checked skips the connect and loads the list
        // directly.
        if (ChatConnectUtil.isConnected()) {
            getAdminList();
            return;
        }
        // The callback shown handles only errorConnect. An empty error text leaves the earlier
        // text in tvPageError.
        ChatConnectUtil.connect(this, new ChatConnectUtil.ChatConnectionCallback() {
            @Override
            public void errorConnect(String content) {
                loadingView.setVisibility(View.GONE);
                loadingErrorView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(content)) {
                    tvPageError.setText(content);
                }
            }
        });
    }
    public void getAdminList() {
        recyclerview.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        loadingErrorView.setVisibility(View.GONE);
        loadingTip.setText("获取管理员列表...");
        // Without chat user info the platform id cannot be read, so no request is sent and a data
        // error is shown.
        if (ChatConnectUtil.chatUseInfoBean == null) {
            loadingView.setVisibility(View.GONE);
            loadingErrorView.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
            tvPageError.setText("数据异常");
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("platFormId", ChatConnectUtil.chatUseInfoBean.getData().getPlatformId());
        HttpManager.getObject(this, AdminBean.class, Url.getAdminList, httpParams, new OkGoCallback<AdminBean>() {
            @Override
            public void onSuccess(AdminBean data) {
                // Code 1 means success, and a new adapter replaces any previous one. Any other
                // code shows the server msg, or a generic error text when msg is empty.
                if (data.getCode() == 1) {
                    AdminAdapter2 adapter = new AdminAdapter2(ChatAdminActivity.this, data.getData());
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                            // The row is read from the adapter passed to the callback, so position
                            // indexes that adapter's current data list.
                            AdminBean.DataBean dataBean = (AdminBean.DataBean) adapter1.getData().get(position);
                            ChatActivity.start(ChatAdminActivity.this, dataBean.getName(), dataBean.getNickname());
                        }
                    });
                    loadingView.setVisibility(View.GONE);
                    loadingErrorView.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                    recyclerview.setAdapter(adapter);
                } else {
                    loadingView.setVisibility(View.GONE);
                    loadingErrorView.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(data.getMsg())) {
                        tvPageError.setText(data.getMsg());
                    } else tvPageError.setText("加载出错");
                }
            }

            // Parse failures and HTTP errors show the same generic text; only a non-1 code can
            // show a server message.
            @Override
            public void parseError() {
                loadingView.setVisibility(View.GONE);
                tvPageError.setText("加载出错");
                loadingErrorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Response<String> response) {
                loadingView.setVisibility(View.GONE);
                tvPageError.setText("加载出错");
                loadingErrorView.setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    protected int getlayout() {
        return R.layout.chat_admin_activity_layout;
    }
}
