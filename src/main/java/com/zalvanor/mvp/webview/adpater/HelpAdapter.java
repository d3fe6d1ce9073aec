/*
 * Shows each help-list entry as a row of the help_adapter_item layout, with the entry's title in
 * its text view.
 */
package com.zalvanor.mvp.webview.adpater;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.mvp.webview.bean.HelpListBean;

import java.util.List;

public class HelpAdapter extends BaseQuickAdapter<HelpListBean.HplistBean, BaseViewHolder> {
    public HelpAdapter(@Nullable List<HelpListBean.HplistBean> data) {
        super(R.layout.help_adapter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpListBean.HplistBean item) {
        // Only the title is bound per row; everything else in the row comes unchanged from the
        // layout.
        helper.setText(R.id.text, item.getTitle());
    }
}
