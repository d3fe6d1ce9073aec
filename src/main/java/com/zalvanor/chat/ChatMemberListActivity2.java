/*
 * Screen listing the members currently online in the chat, fetched over HTTP with the session
 * token and platform id kept in ChatConnectUtil. A MultipleStatusView shows loading, content,
 * empty or error states around a RecyclerView, and its retry button repeats the same request.
 * Views are assigned by ChatMemberListActivity2_ViewBinding.
 */
package com.zalvanor.chat;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.chat.adapter.OnlineMemberListAdapter;
import com.zalvanor.chat.bean.OnlineBean;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.view.CustomToolbar;

public class ChatMemberListActivity2 extends BaseActivity {

    TextView ltMainTitleLeft;
    TextView ltMainTitle;
    TextView ltMainTitleRight;
    CustomToolbar customtoolbar;

    RecyclerView recyclerView;

    MultipleStatusView multipleStatusView;

    @Override protected int getlayout() {
        return R.layout.chat_member_list_layout;
    }

    @Override protected void initView(Bundle savedInstanceState) {
        ltMainTitle.setText("在线列表");
        ltMainTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration=new DividerItemDecoration(this,DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // Retry reuses getMember, so it is skipped under the same missing-session condition.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                getMember();
            }
        });

        getMember();
    }

    /**
     * Runs only with a token and a user record from a completed connect. Otherwise it sends
     * nothing and leaves the status view unchanged.
     */
    public  void getMember() {
        if (ChatConnectUtil.token!=null&&ChatConnectUtil.chatUseInfoBean!=null){
            HttpParams httpParams=new HttpParams();
            httpParams.put("token", ChatConnectUtil.token);
            httpParams.put("platFormId", ChatConnectUtil.chatUseInfoBean.getData().getPlatformId());
            multipleStatusView.showLoading();
            HttpManager.getObject(this, OnlineBean.class, Url.getOnlineMemberList, httpParams, new OkGoCallback<OnlineBean>() {
                @Override public void onSuccess(OnlineBean baseBean) {
                    if (baseBean.getCode()==1){
                        // Each successful load builds a fresh adapter over the returned list
                        // rather than updating the old one.
                        if (baseBean.getData().size()>0) {
                            multipleStatusView.showContent();
                            OnlineMemberListAdapter onlineMemberListAdapter = new OnlineMemberListAdapter(ChatMemberListActivity2.this,baseBean.getData());
                            recyclerView.setAdapter(onlineMemberListAdapter);
                        }else {
                            multipleStatusView.showEmpty();
                        }
                    }else {
                        multipleStatusView.showError();
                        if (!TextUtils.isEmpty(baseBean.getMsg())){
                            showToast(baseBean.getMsg());
                        }
                    }
                }

                @Override public void parseError() {
                    multipleStatusView.showError();
                }

                @Override public void onError(Response<String> response) {
                    multipleStatusView.showError();
                }
            });
        }
    }
}
