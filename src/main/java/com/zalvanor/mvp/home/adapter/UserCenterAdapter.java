/*
 * Lists user-center switch entries, writing each entry's switch description into the row's name
 * text. All layout and holder handling comes from BaseQuickAdapter.
 */
package com.zalvanor.mvp.home.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.mvp.home.bean.USerCenterOnOffBean;

import java.util.List;

public class UserCenterAdapter extends BaseQuickAdapter<USerCenterOnOffBean.ContentBean,BaseViewHolder> {
    public UserCenterAdapter(List<USerCenterOnOffBean.ContentBean> data) {
        super(R.layout.user_center_adapter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, USerCenterOnOffBean.ContentBean item) {
        helper.setText(R.id.name,item.getSwitchDesc());
    }
}
