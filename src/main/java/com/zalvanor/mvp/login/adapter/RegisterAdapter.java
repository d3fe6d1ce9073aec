/*
 * Binds each config item to a label and an input row and writes every edit back into that item's
 * value. This lets the list given to the adapter serve as the form data that
 * RegisterPresenter.register reads on submit.
 */
package com.zalvanor.mvp.login.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.mvp.login.bean.RegisterItemBean;

import java.util.List;

/**
 * One input row per field of the server's registration config; what is typed is kept in the
 * item's value.
 */
public class RegisterAdapter extends BaseQuickAdapter<RegisterItemBean.ContentBean, BaseViewHolder> {

    public RegisterAdapter(Context context, List<RegisterItemBean.ContentBean> data) {
        super(R.layout.register_adapter_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final RegisterItemBean.ContentBean item) {
        // Required fields get a leading asterisk, e.g. a name of 账号 shows as *账号.
        helper.setText(R.id.name, item.isRequired() ? "*" + item.getName() : item.getName());
        EditText value = helper.getView(R.id.value);
        // Rows are recycled, so the watcher of the item bound before is kept in the tag and
        // removed here; otherwise typing would also write into that earlier item.
        if (value.getTag() != null) value.removeTextChangedListener((TextWatcher) value.getTag());
        // Only the type "password" masks the input; any other or null type is plain text.
        value.setInputType("password".equals(item.getType())
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD : InputType.TYPE_CLASS_TEXT);
        value.setHint("请输入" + item.getName());
        // Set before the new watcher is added, so restoring the item's own text does not trigger a
        // write-back.
        value.setText(item.getValue());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setValue(s.toString());
            }
        };
        value.addTextChangedListener(watcher);
        value.setTag(watcher);
    }
}
