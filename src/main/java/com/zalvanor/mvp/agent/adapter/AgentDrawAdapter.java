/*
 * Binds each PerDrawBean.ListBean to a row of agent_draw_dapter_item, showing the text between the
 * first "[" and "]" of its remark, its money, its after-money and its creation date as yyyy-MM-dd.
 */
package com.zalvanor.mvp.agent.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.mvp.agent.bean.PerDrawBean;

import java.text.SimpleDateFormat;
import java.util.List;

public class AgentDrawAdapter extends BaseQuickAdapter<PerDrawBean.ListBean, BaseViewHolder> {
    /**
     * One formatter is reused for every row; SimpleDateFormat.format(Object) accepts the creation
     * time as either a Date or a millisecond Number.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

    public AgentDrawAdapter(List<PerDrawBean.ListBean> data) {
        super(R.layout.agent_draw_dapter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PerDrawBean.ListBean item) {
        if (!TextUtils.isEmpty(item.getRemark())) {
            helper.setText(com.yinhecity.R.id.account, getInsideString(item.getRemark(), "[", "]"));
        } else {
            helper.setText(com.yinhecity.R.id.account, "");
        }
        helper.setText(com.yinhecity.R.id.money, "" + item.getMoney());
        helper.setText(R.id.after_money, "" + item.getAfterMoney());
        helper.setText(R.id.time, format.format(item.getCreateDatetime()));
    }

    /**
     * Returns the text from just after the first str_a up to the first str_b, or "" when either
     * marker is absent; for example "pay[6217]ok" with "[" and "]" gives "6217".
     */
    public String getInsideString(String str, String str_a, String str_b) {
        if (str.indexOf(str_a) < 0) {
            return "";
        }
        if (str.indexOf(str_b) < 0) {
            return "";
        }
        return str.substring(str.indexOf(str_a)
                + str_a.length(), str.indexOf(str_b));
    }
}
