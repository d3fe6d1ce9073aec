/*
 * Single-choice list of strings, each row showing a radio button and its text. There are two
 * selection modes. While curString is non-empty, the row whose text equals it is checked. Once
 * that row is bound, curString is cleared, and from then on the row whose position equals
 * curSelect is checked.
 */
package com.zalvanor.mvp.usercenter.adapter;

import android.text.TextUtils;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;

import java.util.List;

public class RecordSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public int curSelect = 0;//当前RadioButton选中项
    public String curString;//当前RadioButton选中的值


    public RecordSelectAdapter(List<String> data, String curString) {
        super(R.layout.record_select_adapter_item, data);
        this.curString = curString;

    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (TextUtils.isEmpty(curString)) {
            // Position-based mode: callers change curSelect and rebind the list to move the check.
            if (curSelect == helper.getAdapterPosition()) {
                ((RadioButton) helper.getView(R.id.radio)).setChecked(true);
            } else {
                ((RadioButton) helper.getView(R.id.radio)).setChecked(false);
            }
        } else {
            // Exact, case-sensitive match. For example, with curString "B" and data A, B, C, only
            // B is checked.
            if (curString.equals(item)) {
                ((RadioButton) helper.getView(R.id.radio)).setChecked(true);
                // Cleared after the first match, so the initial value only applies the first time
                // that row is bound.
                curString = null;
            } else {
                ((RadioButton) helper.getView(R.id.radio)).setChecked(false);
            }
        }

        helper.setText(R.id.type, item);
    }
}
