/*
 * Lists help titles in a vertical RecyclerView and opens ActDescActivity with an entry's title and
 * text when it is tapped. The list comes from one request made in initView. The adapter is created
 * only once the reply arrives, so the list is blank until then and stays blank on failure.
 */
package com.zalvanor.mvp.webview;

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
import com.zalvanor.mvp.webview.adpater.HelpAdapter;
import com.zalvanor.mvp.webview.bean.HelpListBean;

/**
 * Help centre: the help titles; a tap opens the entry's text.
 */
public class HelpCneterActivity extends BaseActivity {

    @Override
    protected int getlayout() {
        return R.layout.act_list_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.lt_main_title)).setText("帮助中心");
        findViewById(R.id.lt_main_title_left).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Uses getObjectNoLogin and is not registered through addNet. A failed reply shows the
        // server's message, as given, in a toast.
        HttpManager.getObjectNoLogin(this, HelpListBean.class, Url.BASE_URL + Url.helpList, null, new OkGoCallback<HelpListBean>() {
            @Override
            public void onSuccess(HelpListBean bean) {
                if (!bean.isSuccess()) {
                    showToast(bean.getMsg());
                    return;
                }
                HelpAdapter adapter = new HelpAdapter(bean.getHplist());
                adapter.setOnItemClickListener((a, view, position) -> {
                    // Looks up the tapped entry in the same hplist the adapter was built from, so
                    // position indexes both alike.
                    HelpListBean.HplistBean help = bean.getHplist().get(position);
                    ActDescActivity.start(HelpCneterActivity.this, help.getTitle(), help.getContent());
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
