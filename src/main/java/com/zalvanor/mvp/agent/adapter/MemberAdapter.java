/*
 * Binds agent member rows with account, user name, type and last login date. For agent rows (type
 * 4) it always shows the "next" button and decides whether the "up" button appears from the
 * logged-in account and the row's agent id; player rows (type 1) hide both. The logged-in account
 * is read once from UserInfo when the adapter is built.
 */
package com.zalvanor.mvp.agent.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.mvp.agent.bean.AgentMemberBean;
import com.zalvanor.single.UserInfo;

import java.text.SimpleDateFormat;
import java.util.List;

public class MemberAdapter extends BaseQuickAdapter<AgentMemberBean.ListBean, BaseViewHolder> {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    Context context;
    String account;
    /**
     * Starts empty and is replaced only when login info exists, so convert can call equals on it
     * without a login.
     */
    String myAccount = "";
    boolean isFirst;

    public MemberAdapter(Context context, List<AgentMemberBean.ListBean> data, String account, boolean isFirst) {
        super(R.layout.agent_member_adapter_item, data);
        this.context = context;
        this.account = account;
        this.isFirst = isFirst;
        if (UserInfo.getInstance().getLoginUserInfoBean() != null) {
            myAccount = UserInfo.getInstance().getLoginUserInfoBean().getContent().getAccount();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentMemberBean.ListBean item) {
        helper.addOnClickListener(R.id.next).addOnClickListener(R.id.up);
        helper.getView(R.id.select).setVisibility(View.VISIBLE);
        // The background is reset to white on every bind, so recycled rows always start white.
        helper.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
        helper.setText(com.yinhecity.R.id.account, item.getAccount());
        helper.setText(R.id.nickName, item.getUserName());
        if (item.getAccountType() == 4) {
            helper.setText(R.id.type, "代理");
            helper.getView(R.id.up).setVisibility(View.VISIBLE);
            if (isFirst && !TextUtils.isEmpty(account) && account.equals(item.getAgentName())) {//首页中上级为当前查询账号时隐藏上级按钮
                helper.getView(R.id.up).setVisibility(View.GONE);
            }
            // This if/else sets "up" either way and so replaces any visibility chosen above: it is
            // hidden when the row's agent is the logged-in account and shown otherwise.
            if (myAccount.equals(item.getAgentName())) {//不能切换自己
                helper.getView(R.id.up).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.up).setVisibility(View.VISIBLE);
            }
            // Checked last, so an agent id of 0 hides "up" even when the lines above showed it.
            if (item.getAgentId() == 0) {
                helper.getView(R.id.up).setVisibility(View.GONE);
            }
            helper.getView(R.id.next).setVisibility(View.VISIBLE);
        } else if (item.getAccountType() == 1) {
            helper.setText(R.id.type, "玩家");
            helper.getView(R.id.up).setVisibility(View.GONE);
            helper.getView(R.id.next).setVisibility(View.GONE);
        }
        // Only a positive timestamp is formatted; zero or negative leaves the login_time view
        // untouched.
        if (item.getLastLoginDatetime() > 0) {
            helper.setText(R.id.login_time, format.format(item.getLastLoginDatetime()));
        }
    }
}
