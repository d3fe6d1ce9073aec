/*
 * Lists the user's messages through MessageListPresenter and handles its callbacks. The presenter
 * owns the edit state, read as presenter.isEdit and toggled by edit, and it answers through
 * ishowEditLayout. The ticks live as ischeck on the message beans held by the current adapter.
 * Mark-read and delete send the ticked beans to presenter.update, and both successes fetch the
 * whole list again, which builds a new adapter.
 */
package com.zalvanor.mvp.usercenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.classic.common.MultipleStatusView;
import com.zalvanor.R;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.usercenter.BaseView.IMesssageListBaseView;
import com.zalvanor.mvp.usercenter.adapter.MsgAdapter;
import com.zalvanor.mvp.usercenter.bean.MsgBean;
import com.zalvanor.mvp.usercenter.presenter.MessageListPresenter;
import com.zalvanor.view.dialog.ExchangeDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 站内信: tapping a message shows it and marks it read; the edit mode ticks messages to mark read
 * or delete.
 */
public class MessageListActivity extends BaseActivity implements IMesssageListBaseView {
    TextView editView;
    View editLayout;
    MultipleStatusView multipleStatusView;
    RecyclerView recyclerView;
    MsgAdapter adapter;
    MessageListPresenter presenter;

    @Override
    protected int getlayout() {
        return R.layout.message_list_activity_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.lt_main_title)).setText("站内信");
        findViewById(R.id.lt_main_title_left).setOnClickListener(v -> finish());
        editView = findViewById(R.id.lt_main_title_right);
        editLayout = findViewById(R.id.edit_layout);
        multipleStatusView = findViewById(R.id.multipleStatusView);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        presenter = new MessageListPresenter(this);
        editView.setText("编辑");
        // The activity does not flip the mode itself; the presenter answers through
        // ishowEditLayout.
        editView.setOnClickListener(v -> presenter.edit());
        multipleStatusView.setOnRetryClickListener(v -> load());
        // The same path serves both buttons: true marks the ticked messages read and false deletes
        // them.
        findViewById(R.id.read).setOnClickListener(v -> update(true));
        findViewById(R.id.delete).setOnClickListener(v -> update(false));
        load();
    }

    private void load() {
        multipleStatusView.showLoading();
        presenter.getList(this);
    }

    private void update(boolean read) {
        // Collects the ticked rows from the current adapter. With no adapter, as after empty(),
        // nothing can be ticked, so the "select a message" toast shows.
        List<MsgBean.ContentBean.DatasBean> checked = new ArrayList<>();
        if (adapter != null) {
            for (MsgBean.ContentBean.DatasBean item : adapter.getData()) {
                if (item.ischeck) checked.add(item);
            }
        }
        if (checked.isEmpty()) {
            showToast("请选择消息");
        } else {
            presenter.update(this, checked, read);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestory();
    }

    @Override
    public void success(MessageListPresenter type, List<MsgBean.ContentBean.DatasBean> type2) {
        multipleStatusView.showContent();
        // A new adapter is built on every load, with the rows and the presenter passed in, so the
        // ticks are only as old as the last fetch.
        adapter = new MsgAdapter(this, type, type2);
        adapter.setOnItemClickListener((a, view, position) -> {
            MsgBean.ContentBean.DatasBean item = adapter.getItem(position);
            // In edit mode a tap only flips the tick and redraws that row. Otherwise the tap opens
            // the message, and if its status is 1 it marks just that one as read. readSuccess then
            // reloads the list.
            if (presenter.isEdit) {
                item.ischeck = !item.ischeck;
                adapter.notifyItemChanged(position);
            } else {
                new ExchangeDialog(this, item.getContent()).show();
                if (item.getStatus() == 1) presenter.update(this, Collections.singletonList(item), true);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void empty() {
        // Dropping the adapter means update finds no ticks and ishowEditLayout skips the redraw.
        adapter = null;
        multipleStatusView.showEmpty();
    }

    @Override
    public void Error(String err) {
        multipleStatusView.showError();
        showToast(err);
    }

    @Override
    public void ishowEditLayout(boolean isshow) {
        editView.setText(isshow ? "完成" : "编辑");
        editLayout.setVisibility(isshow ? View.VISIBLE : View.GONE);
        // Redraws every row so each one reflects the new mode.
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void readError(String err) {
        showToast(err);
    }

    @Override
    public void readSuccess(String all) {
        // Reloads without calling showLoading, so the list stays visible while the fetch runs.
        presenter.getList(this);
    }

    @Override
    public void delError(String err) {
        showToast(err);
    }

    @Override
    public void delSuccess(String err) {
        showToast("删除成功");
        presenter.getList(this);
    }
}
