/*
 * List adapter that binds each string in its data to the name text view of one
 * login_name_select_item row; BaseQuickAdapter calls convert once for each item it shows.
 */
package com.zalvanor.mvp.login.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;

import java.util.List;

public class LoginSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public LoginSelectAdapter(List<String> data) {
        super(R.layout.login_name_select_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String name) {

        helper.setText(R.id.name,name);
    }
}
