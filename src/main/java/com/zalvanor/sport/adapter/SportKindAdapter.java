/*
 * Shows each league as one text cell whose look follows the bean's choose flag. To move the
 * highlight, a caller changes the flags and calls notifyDataSetChanged; nothing here changes
 * choose.
 */
package com.zalvanor.sport.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.sport.bean.SportMatchBean;

import java.util.List;

/**
 * The leagues of the league filter window; a chosen league is highlighted.
 */
public class SportKindAdapter extends BaseAdapter {
    private Context context;
    private List<SportMatchBean> list;

    public SportKindAdapter(Context context, List<SportMatchBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives an empty window, and getCount then keeps getItem and getView from
        // being reached.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The root of the item layout must itself be a TextView, or this cast fails.
        TextView tv = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_sport_kind, parent, false));
        SportMatchBean bean = list.get(position);
        tv.setText(bean.getName());
        // The selected state, text colour and background are all set on every bind, because a
        // recycled cell would otherwise keep the previous league's highlight.
        tv.setSelected(bean.isChoose());
        tv.setTextColor(bean.isChoose() ? Color.WHITE : Color.parseColor("#333333"));
        tv.setBackgroundColor(bean.isChoose() ? Color.parseColor("#e53935") : Color.parseColor("#eeeeee"));
        return tv;
    }
}
