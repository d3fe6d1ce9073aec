/*
 * Shows a paged list of entries for the agent screen, filtered by one of two types, and lets the
 * user copy, toggle or delete each entry. User actions drive an InvitationCodePresenter: the type
 * tabs, the retry button and a CodeSuccessEvent each reset it to page 1 and call getRember, while
 * load-more calls getRember without a reset. The presenter answers through the INextCodeView
 * callbacks. onSuccess builds a fresh adapter, the onMore callbacks append rows or end paging, and
 * the change and delete callbacks patch the current adapter in place. When the host is
 * AgentNextAccountActivity, its trunOnoff decides whether the second tab shows, and its
 * UserLinkBean decides which header columns show.
 */
package com.zalvanor.mvp.agent.fragment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.classic.common.MultipleStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zalvanor.R;
import com.zalvanor.mvp.agent.AgentNextAccountActivity;
import com.zalvanor.mvp.agent.adapter.CodeNumAdapter;
import com.zalvanor.mvp.agent.baseview.INextCodeView;
import com.zalvanor.mvp.agent.bean.AgentCodeNumBean;
import com.zalvanor.mvp.agent.bean.UserLinkBean;
import com.zalvanor.mvp.agent.event.CodeSuccessEvent;
import com.zalvanor.mvp.agent.presenter.InvitationCodePresenter;
import com.zalvanor.mvp.base.BaseFragment;
import com.zalvanor.view.dialog.TipDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvitationCodeFragment extends BaseFragment implements INextCodeView, OnLoadMoreListener {

    /**
     * The view fields are filled in by InvitationCodeFragment_ViewBinding and set back to null by
     * its unbind.
     */
    TextView type1;
    TextView type2;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    MultipleStatusView multipleStatusView;
    TextView tvFanDian;
    TextView tvPeiLv;
    /**
     * Held in a field so the anonymous button listener can dismiss it; each delete click builds a
     * new one.
     */
    TipDialog tipDialog;
    /**
     * Created lazily and reused; it is shared by toggle and delete and dismissed by their success
     * and error callbacks.
     */
    LoadingDailog loadingDialog;

    /**
     * Created in initView; the null checks in the click handlers and the event handler guard calls
     * made before that.
     */
    InvitationCodePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.inviation_code_fragment_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here pairs with unregister in onDestroyView, so each view lifetime
        // registers once; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().register(this);//订阅
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);//解除订阅
    }

    @Override
    protected void initView(View view) {
        presenter = InvitationCodePresenter.newInstance();
        // The root view must be set before any request, since every result comes back through this
        // fragment's INextCodeView callbacks.
        presenter.setmRootView(this);
        type1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type1.setBackgroundResource(R.drawable.btn_bg_red);
                type1.setTextColor(getResources().getColor(R.color.white));
                type2.setBackgroundResource(R.color.white);
                type2.setTextColor(getResources().getColor(R.color.black));
                // The type is set and the page reset to 1 before fetching. The no-more-data flag
                // is cleared so load-more works again after an earlier list reached its end.
                presenter.setType(1);
                presenter.setCurpagpe(1);
                multipleStatusView.showLoading();
                smartRefreshLayout.setNoMoreData(false);
                presenter.getRember(mActivity);
            }
        });
        type2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type2.setBackgroundResource(R.drawable.btn_bg_red);
                type2.setTextColor(getResources().getColor(R.color.white));
                type1.setBackgroundResource(R.color.white);
                type1.setTextColor(getResources().getColor(R.color.black));
                // Same sequence as the first tab, with type 2.
                presenter.setType(2);
                presenter.setCurpagpe(1);
                multipleStatusView.showLoading();
                smartRefreshLayout.setNoMoreData(false);
                presenter.getRember(mActivity);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        // Only load-more is enabled, so a reload from page 1 happens only through the tabs, retry
        // or the event.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // Retry from the error or empty state restarts at page 1.
        multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (presenter != null) {
                    multipleStatusView.showLoading();
                    presenter.setCurpagpe(1);
                    smartRefreshLayout.setNoMoreData(false);
                    presenter.getRember(mActivity);
                }
            }
        });
        // Type 1 is the filter in force before any tab is clicked.
        presenter.setType(1);

        // The first fetch happens only when the host is AgentNextAccountActivity and its trunOnoff
        // is non-empty. "on" hides the second tab, and any other non-empty value shows both tabs.
        if (mActivity instanceof AgentNextAccountActivity) {
            final String trunOnoff = ((AgentNextAccountActivity)mActivity).trunOnoff;
            // Captured before showTitle runs, and later passed to each new CodeNumAdapter.
            response = ((AgentNextAccountActivity)mActivity).response;
            if (!TextUtils.isEmpty(trunOnoff)) {
                type1.setVisibility(View.VISIBLE);
                if ("on".equals(trunOnoff)) {
                    type2.setVisibility(View.GONE);
                } else {
                    type2.setVisibility(View.VISIBLE);
                }
                multipleStatusView.showLoading();
                presenter.getRember(mActivity);
            }
        }
        showTitle();
    }
    /**
     * When this is null, showTitle leaves the header visibility as the layout set it.
     */
    UserLinkBean response;
    /**
     * Only the exact string "on" counts as enabled, so null or any other value acts as off. A
     * mergeRebate of "on" wins over the other flags. For example, mergeRebate "off", multiAgent
     * "on" and dynamicRate "off" show only tvFanDian.
     */
    private void showTitle() {
        if (response != null) {
            if ("on".equals(response.getMergeRebate())) {//代表下级基点，赔率都合并显示
                tvFanDian.setVisibility(View.GONE);
                tvPeiLv.setVisibility(View.VISIBLE);
            } else {
                if ("on".equals(response.getMultiAgent()) && "on".equals(response.getDynamicRate())) {//代表基点，赔率都显示
                    tvFanDian.setVisibility(View.VISIBLE);
                    tvPeiLv.setVisibility(View.VISIBLE);
                } else if (!"on".equals(response.getMultiAgent()) && "on".equals(response.getDynamicRate())) {//多级代理已关闭,只能显示赔率
                    tvFanDian.setVisibility(View.GONE);
                    tvPeiLv.setVisibility(View.VISIBLE);
                } else if ("on".equals(response.getMultiAgent()) && !"on".equals(response.getDynamicRate())) {//只显示基点
                    tvFanDian.setVisibility(View.VISIBLE);
                    tvPeiLv.setVisibility(View.GONE);
                } else {//都不显示
                    tvFanDian.setVisibility(View.GONE);
                    tvPeiLv.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * When the fragment is shown again, header and tab visibility are applied again without
     * refetching. The stored response is reused rather than read again from the host.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (mActivity instanceof AgentNextAccountActivity) {
                final String trunOnoff = ((AgentNextAccountActivity)mActivity).trunOnoff;
                showTitle();
                if (!TextUtils.isEmpty(trunOnoff)) {
                    type1.setVisibility(View.VISIBLE);
                    if ("on".equals(trunOnoff)) {
                        type2.setVisibility(View.GONE);
                    } else {
                        type2.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Delivered on the main thread. It reapplies visibility and reloads from page 1, but only when
     * the presenter exists, the host is AgentNextAccountActivity and trunOnoff is non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CodeSuccessEvent event) {
        if (presenter != null) {
            if (mActivity instanceof AgentNextAccountActivity) {
                final String trunOnoff = ((AgentNextAccountActivity)mActivity).trunOnoff;
                showTitle();
                if (!TextUtils.isEmpty(trunOnoff)) {
                    type1.setVisibility(View.VISIBLE);
                    if ("on".equals(trunOnoff)) {
                        type2.setVisibility(View.GONE);
                    } else {
                        type2.setVisibility(View.VISIBLE);
                    }
                    presenter.setCurpagpe(1);
                    multipleStatusView.showLoading();
                    smartRefreshLayout.setNoMoreData(false);
                    presenter.getRember(mActivity);
                }
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.getRember(mActivity);
    }

    @Override
    public void onSuccess(List<AgentCodeNumBean.ListBean> list, boolean last) {
        CodeNumAdapter adapter = new CodeNumAdapter(mActivity,list, response);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final AgentCodeNumBean.ListBean bean = ((CodeNumAdapter) adapter).getItem(position);
                switch (view.getId()) {
                    case R.id.copy:
                        // The copy is made only when the link key is non-empty, and it is the link
                        // URL that goes to the clipboard as plain text.
                        if (!TextUtils.isEmpty(bean.getLinkKey())) {
                            ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                            // 将文本内容放到系统剪贴板里。
                            cm.setPrimaryClip(ClipData.newPlainText("text", bean.getLinkUrl()));
                            showToast("复制成功");
                        }
                        break;
                    case R.id.action1:
                        if (presenter != null) {
                            if (loadingDialog == null) {
                                LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(mActivity)
                                        .setMessage("加载中...")
                                        .setCancelable(true)
                                        .setCancelOutside(true);
                                loadingDialog = loadBuilder.create();
                            }
                            loadingDialog.show();
                            // Status 1 requests 2 and status 2 requests 1; any other status sends
                            // no request.
                            if (bean.getStatus() == 1) {
                                presenter.change(mActivity, bean.getId() + "", 2);
                            } else if (bean.getStatus() == 2) {
                                presenter.change(mActivity, bean.getId() + "", 1);
                            }
                        }
                        break;
                    case R.id.action2:
                        // The first button only closes the dialog; the second closes it, shows
                        // loading and requests deletion by id.
                        tipDialog = new TipDialog(mActivity, "是否确定删除", "取消", "确定", new TipDialog.ClickListener() {
                            @Override
                            public void but1(Dialog dialog, View view) {
                                tipDialog.dismiss();
                            }

                            @Override
                            public void but2(Dialog dialog, View view) {
                                tipDialog.dismiss();
                                if (presenter != null) {
                                    if (loadingDialog == null) {
                                        LoadingDailog.Builder loadBuilder = new LoadingDailog.Builder(mActivity)
                                                .setMessage("加载中...")
                                                .setCancelable(true)
                                                .setCancelOutside(true);
                                        loadingDialog = loadBuilder.create();
                                    }
                                    loadingDialog.show();
                                    presenter.del(mActivity, bean.getId() + "");
                                }
                            }
                        });
                        tipDialog.show();
                        break;
                    default:
                        break;
                }

            }
        });
        recyclerView.setAdapter(adapter);
        multipleStatusView.showContent();
        // When last is false the layout enters the no-more-data state and load-more stops; when
        // last is true paging stays open.
        if (!last) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onEmpty(boolean last) {
        multipleStatusView.showEmpty();
        if (!last) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onError(String msg) {
        // The error view's retry button restarts at page 1.
        multipleStatusView.showError();
        showToast(msg);
    }

    @Override
    public void onMoreSuccess(List<AgentCodeNumBean.ListBean> list, boolean last) {
        if (recyclerView.getAdapter() != null) {
            CodeNumAdapter adapter = (CodeNumAdapter) recyclerView.getAdapter();
            adapter.addData(list);
        }
        // The spinner is ended first, then the no-more-data state is applied when last is false.
        smartRefreshLayout.finishLoadMore();
        if (!last) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onMoreEmpty(boolean last) {
        smartRefreshLayout.finishLoadMore();
        if (!last) {
            smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onMoreError(String msg) {
        showToast(msg);
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void onChangeSuccess(String id, int status) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        showToast("修改成功");
        if (recyclerView.getAdapter() != null) {
            CodeNumAdapter adapter = (CodeNumAdapter) recyclerView.getAdapter();
            List<AgentCodeNumBean.ListBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (id.equals(data.get(i).getId() + "")) {
                    data.get(i).setStatus(status);
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    public void onChangeError(String error) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        showToast(error);
    }

    @Override
    public void onDelSuccess(String id) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        showToast("删除成功");
        if (recyclerView.getAdapter() != null) {
            CodeNumAdapter adapter = (CodeNumAdapter) recyclerView.getAdapter();
            List<AgentCodeNumBean.ListBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                if (id.equals(data.get(i).getId() + "")) {
                    data.remove(i);
                    adapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }

    @Override
    public void ondeleError(String error) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        showToast(error);
    }


}
