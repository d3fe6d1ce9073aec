/*
 * Lists agent link codes with a copy button and two action buttons whose clicks reach the
 * adapter's child-click listener. The constructor turns the UserLinkBean switches into a single
 * display flag once. convert then uses that flag to show the rebate column, the odds column, both
 * or neither on every row.
 */
package com.zalvanor.mvp.agent.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.mvp.agent.bean.AgentCodeNumBean;
import com.zalvanor.mvp.agent.bean.UserLinkBean;

import java.util.List;

public class CodeNumAdapter extends BaseQuickAdapter<AgentCodeNumBean.ListBean, BaseViewHolder> {
    Context context;
    /**
     * Left at 0 when userLinkBean is null; 0 matches no constant, so the default case hides both
     * columns.
     */
    int flag;
    public final static int SHOW_RET = 1;
    public final static int SHOW_ODDS = 2;
    public final static int SHOW_RET_ODDS = 3;

    public CodeNumAdapter(Context context, List<AgentCodeNumBean.ListBean> data, UserLinkBean userLinkBean) {
        super(R.layout.code_num_adapter_item, data);
        this.context = context;
        // Settings are compared with "on".equals, so a null setting counts as off. mergeRebate
        // "on" forces odds-only whatever the others say. Otherwise multiAgent and dynamicRate both
        // on give both columns, dynamicRate alone gives odds, multiAgent alone gives rebate, and
        // neither gives -1, which hides both.
        if (userLinkBean != null) {
            if ("on".equals(userLinkBean.getMergeRebate())) {
                flag = SHOW_ODDS;
            } else {
                if ("on".equals(userLinkBean.getMultiAgent()) && "on".equals(userLinkBean.getDynamicRate())) {
                    flag = SHOW_RET_ODDS;
                } else if (!"on".equals(userLinkBean.getMultiAgent()) && "on".equals(userLinkBean.getDynamicRate())) {
                    flag = SHOW_ODDS;
                } else if ("on".equals(userLinkBean.getMultiAgent()) && !"on".equals(userLinkBean.getDynamicRate())) {
                    flag = SHOW_RET;
                } else {
                    flag = -1;
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentCodeNumBean.ListBean item) {
        // Child clicks are registered on each bind, so the listener tells copy, action1 and
        // action2 apart by view id.
        helper.addOnClickListener(R.id.copy)
                .addOnClickListener(R.id.action1)
                .addOnClickListener(R.id.action2);
        helper.setText(R.id.code, item.getLinkKey());
        helper.setText(R.id.ret, "" + item.getCpRolling());
        helper.setText(R.id.odds, "" + item.getDynamicRate());
        // Status 2 labels the toggle 禁用 in red and status 1 labels it 启用 in the zhihu colour;
        // other statuses keep the label already on the view.
        if (item.getStatus() == 2) {
            helper.setText(R.id.action1, "禁用");
            helper.setTextColor(R.id.action1, context.getResources().getColor(R.color.red));
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.action1, "启用");
            helper.setTextColor(R.id.action1, context.getResources().getColor(R.color.zhihu));
        }
        TextView ret = helper.getView(R.id.ret);
        TextView odds = helper.getView(R.id.odds);
        // Both columns are always filled above, so this switch only decides which of them are
        // visible.
        switch (flag) {
            case SHOW_RET:
                ret.setVisibility(View.VISIBLE);
                odds.setVisibility(View.GONE);
                break;
            case SHOW_ODDS:
                ret.setVisibility(View.GONE);
                odds.setVisibility(View.VISIBLE);
                break;
            case SHOW_RET_ODDS:
                ret.setVisibility(View.VISIBLE);
                odds.setVisibility(View.VISIBLE);
                break;
            default:
                ret.setVisibility(View.GONE);
                odds.setVisibility(View.GONE);
                break;
        }
    }
}
