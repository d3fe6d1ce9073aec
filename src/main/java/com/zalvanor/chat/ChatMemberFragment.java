/*
 * Fragment used as one page of the member-list tabs. It inflates recyclerview_layout and, in
 * initView, gives its recyclerView a vertical LinearLayoutManager without setting any adapter.
 */
package com.zalvanor.chat;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalvanor.R;
import com.zalvanor.chat.adapter.OnlineMemberListAdapter;
import com.zalvanor.mvp.base.BaseFragment;

public class ChatMemberFragment extends BaseFragment {

    RecyclerView recyclerView;
    OnlineMemberListAdapter onlineMemberListAdapter;
    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    @Override protected int getLayoutId() {
        return R.layout.recyclerview_layout;
    }
}
