/*
 * Loads the promotions in one request from initView and shows them in a vertical RecyclerView
 * through ActAdapter. A tap opens ActDescActivity with that promotion's title and HTML content.
 * The adapter exists only after a successful reply, so the list stays empty on failure. In that
 * case a toast shows the server's message or a fixed error text.
 */
package com.zalvanor.mvp.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.webview.adpater.ActAdapter;
import com.zalvanor.mvp.webview.bean.ActInfoBean;

/**
 * Promotions: their title images; a tap opens the promotion's description.
 */
public class PreferentialActivitiy extends BaseActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, PreferentialActivitiy.class));
    }

    @Override
    protected int getlayout() {
        return R.layout.act_list_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.lt_main_title)).setText("优惠活动");
        findViewById(R.id.lt_main_title_left).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Like the help centre, this calls getObjectNoLogin and is not registered through addNet.
        HttpManager.getObjectNoLogin(this, ActInfoBean.class, Url.BASE_URL + Url.actInfo, null, new OkGoCallback<ActInfoBean>() {
            @Override
            public void onSuccess(ActInfoBean bean) {
                if (!bean.isSuccess()) {
                    showToast(bean.getMsg());
                    return;
                }
                // ActAdapter gets the activity as its context plus the content list. The click
                // handler below indexes that same list by position, so the two must remain the
                // same list.
                ActAdapter adapter = new ActAdapter(PreferentialActivitiy.this, bean.getContent());
                adapter.setOnItemClickListener((a, view, position) -> {
                    ActInfoBean.ContentBean act = bean.getContent().get(position);
                    ActDescActivity.start(PreferentialActivitiy.this, act.getTitle(), act.getContent());
                });
                recyclerView.setAdapter(adapter);
            }

            @Override
            public void onError(Response<String> response) {
                showToast("请求出错");
            }
        });
    }
}
