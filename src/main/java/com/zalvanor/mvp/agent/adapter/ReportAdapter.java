/*
 * Shows report key/value pairs, parsing each value as a float and shortening values above
 * 10,000,000 to whole units of 万 (ten thousand).
 */
package com.zalvanor.mvp.agent.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.mvp.agent.bean.ReportBean;

import java.util.List;

public class ReportAdapter extends BaseQuickAdapter<ReportBean.ContentBean, BaseViewHolder> {
    public ReportAdapter(List<ReportBean.ContentBean> data) {
        super(R.layout.report_adapter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportBean.ContentBean item) {
        // If the value does not parse, the exception is swallowed and sum is left unset for that
        // row, while the name is still set below.
        try {
            float value = Float.parseFloat(item.getSwitchDesc());
            // For example, "12345678" becomes 12345678 / 10000 = 1234.5678, and the long cast
            // truncates that to "1234万".
            if (value > 10000000) {
                helper.setText(R.id.sum, (long) (value / 10000.0F) + "万");
            } else {
                helper.setText(R.id.sum, item.getSwitchDesc() );
            }
        } catch (Exception e) {
        }

        helper.setText(R.id.name, item.getSwitchKey());
    }
}
