/*
 * Binds each OmmitListBean row: group name, play name, omission count and up to two option buttons
 * taken from the comma-separated playNumbers. Every bind resets both buttons to gray, then turns
 * one red when the row matches the option held in LongDialog.subList. Tapping a button records its
 * label, the child's current period number and the child's name on the item, makes that item the
 * only entry in subList and rebinds all rows of this list, so one highlight remains here. Lists on
 * other pages are not rebound by a tap.
 */
package com.zalvanor.mvp.home.longzhushou;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;

import java.util.List;

public class LongzhushouAdapter extends BaseQuickAdapter<LongDowTimeBean.OmmitListBean, BaseViewHolder> {

    Context context;
    /**
     * The child whose timing data supplies the period number when a button is tapped.
     */
    LongMuenuBean.ContentBean.ChildenBean childenBean;

    public LongzhushouAdapter(Context context, LongMuenuBean.ContentBean.ChildenBean childenBean, List<LongDowTimeBean.OmmitListBean> data) {
        super(R.layout.long_adapter_item, data);
        this.childenBean = childenBean;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final LongDowTimeBean.OmmitListBean item) {
        helper.setText(R.id.way_name, item.getGroupName());
        helper.setText(R.id.way_name2, item.getPlayName());
        helper.setText(R.id.way_name3, item.getOmissionCount() + "");
        // Both buttons are reset on every bind because row views are reused; otherwise a recycled
        // row would keep an old highlight.
        helper.setBackgroundRes(R.id.select1, R.drawable.bg_long_rectangle_gray);
        helper.setBackgroundRes(R.id.select2, R.drawable.bg_long_rectangle_gray);
        helper.setTextColor(R.id.select1, context.getResources().getColor(R.color.normal_txt));
        helper.setTextColor(R.id.select2, context.getResources().getColor(R.color.normal_txt));
        if (LongDialog.subList.size() > 0) {
            LongDowTimeBean.OmmitListBean bean = LongDialog.subList.get(0);
            // A row matches only when lot code, group code, group name, play name and play code
            // all equal the selection's.
            if (bean.getLotCode().equals(item.getLotCode()) && bean.getGroupCode().equals(item.getGroupCode()) && bean.getGroupName().equals(item.getGroupName()) && bean.getPlayName().equals(item.getPlayName()) && bean.getPlayCode().equals(item.getPlayCode())) {
                if (!TextUtils.isEmpty(bean.getSelectname())) {
                    // The button is chosen by prefix: playNumbers "big,small" with selectname
                    // "big" lights select1, with "small" lights select2.
                    if (item.getPlayNumbers().startsWith(bean.getSelectname())) {
                        helper.setBackgroundRes(R.id.select1, R.drawable.bg_long_rectangle_red);
                        helper.setTextColor(R.id.select1, context.getResources().getColor(R.color.white));
                    } else {
                        helper.setBackgroundRes(R.id.select2, R.drawable.bg_long_rectangle_red);
                        helper.setTextColor(R.id.select2, context.getResources().getColor(R.color.white));
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(item.getPlayNumbers())) {
            // Only the first two comma-separated values become buttons; a single value such as
            // "big" shows select1 alone.
            String[] play = item.getPlayNumbers().split(",");
            if (play.length >= 2) {
                helper.getView(R.id.select1).setVisibility(View.VISIBLE);
                helper.getView(R.id.select2).setVisibility(View.VISIBLE);
                helper.setText(R.id.select1, play[0]);
                helper.setText(R.id.select2, play[1]);
                helper.getView(R.id.select1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView textView = (TextView) view;
                        // The tapped label becomes selectname, which submit sends as playName and
                        // which decides the highlight on rebind.
                        item.setSelectname(textView.getText().toString());
                        item.setQihao(childenBean.getLongDowTimeBean().getCurrent().getQiHao());
                        item.setLotteryName(childenBean.getName());
                        // Clearing before adding keeps exactly one selection across all pages.
                        LongDialog.subList.clear();
                        LongDialog.subList.add(item);
                        // Rebinding every row removes the previous highlight in this list and
                        // draws the new one.
                        notifyDataSetChanged();
                    }
                });
                helper.getView(R.id.select2).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView textView = (TextView) view;
                        item.setSelectname(textView.getText().toString());
                        item.setQihao(childenBean.getLongDowTimeBean().getCurrent().getQiHao());
                        item.setLotteryName(childenBean.getName());
                        LongDialog.subList.clear();
                        LongDialog.subList.add(item);
                        notifyDataSetChanged();
                    }
                });
            } else {
                helper.getView(R.id.select1).setVisibility(View.VISIBLE);
                helper.getView(R.id.select2).setVisibility(View.GONE);
                helper.setText(R.id.select1, play[0]);
                helper.getView(R.id.select1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        TextView textView = (TextView) view;
                        item.setSelectname(textView.getText().toString());
                        item.setQihao(childenBean.getLongDowTimeBean().getCurrent().getQiHao());
                        item.setLotteryName(childenBean.getName());
                        LongDialog.subList.clear();
                        LongDialog.subList.add(item);
                        notifyDataSetChanged();
                    }
                });
            }
        } else {
            // Rows with empty playNumbers get no buttons and so cannot be selected.
            helper.getView(R.id.select1).setVisibility(View.GONE);
            helper.getView(R.id.select2).setVisibility(View.GONE);
        }
    }
}
