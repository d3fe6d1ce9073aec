/*
 * Draws a fixed grid of 6 rows by 7 columns from a list of day strings and shades the days found
 * in a separately supplied list of signed days. Entries equal to "0", and positions past the end
 * of the list, render as blank white cells. setSignDays only stores the list, so existing cells
 * change only once the adapter is refreshed.
 */
package com.zalvanor.mvp.webview.adpater;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvanor.R;

import java.util.List;

public class DateAdpater extends RecyclerView.Adapter<DateAdpater.DateHoder> {
    Context context;
    private int Year;
    private int Month;
    private List<String> days;

    /**
     * Signed day numbers, matched as two-digit strings such as "05" or "12"; null or empty leaves
     * every cell white.
     */
    private List<String> signDays;

    public DateAdpater(Context context, int year, int month, List<String> days) {
        this.context = context;
        Year = year;
        Month = month;
        this.days = days;
    }

    @Override
    public DateHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.date_adapter_item, parent, false);
        return new DateHoder(view);
    }

    @Override
    public void onBindViewHolder(DateHoder hoder, int position) {
        // days may hold fewer than 42 entries; any index beyond its end falls through to the blank
        // branch at the bottom.
        if (position < days.size()) {
            if ("0".equals(days.get(position))) {
                hoder.date.setText("");
                hoder.item.setBackgroundResource(R.drawable.bg_rectangle_white);
            } else {
                hoder.date.setText(days.get(position));
                //设置 棕色背景 表示签到的日期
                if (signDays != null && signDays.size() > 0) {
                    // Single-digit days are zero-padded before lookup, so day "5" is searched as
                    // "05", while "12" is searched unchanged.
                    if (days.get(position).length() <= 1) {
                        String day = "0" + days.get(position);
                        if (signDays.contains(day)) {
                            hoder.item.setBackgroundResource(R.drawable.bg_rectangle_brown);
                        } else {
                            hoder.item.setBackgroundResource(R.drawable.bg_rectangle_white);
                        }
                    } else {
                        String day = "" + days.get(position);
                        if (signDays.contains(day)) {
                            hoder.item.setBackgroundResource(R.drawable.bg_rectangle_brown);
                        } else {
                            hoder.item.setBackgroundResource(R.drawable.bg_rectangle_white);
                        }
                    }

                } else {
                    hoder.item.setBackgroundResource(R.drawable.bg_rectangle_white);
                }

            }
        } else {
            hoder.date.setText("");
            hoder.item.setBackgroundResource(R.drawable.bg_rectangle_white);
        }

    }

    public List<String> getSignDays() {
        return signDays;
    }

    public void setSignDays(List<String> signDays) {
        this.signDays = signDays;
    }

    @Override
    public int getItemCount() {
        // Always 42 cells whatever the size of days, which leaves room for a leading offset of up
        // to 6 blank cells plus 31 days, 37 in all.
        return 42;  //写死 7 列 ,6行的日历
    }

    /**
     * Looks up the cell's frame and text views once per inflated view, so binding a cell does not
     * repeat findViewById.
     */
    public static class DateHoder extends RecyclerView.ViewHolder {
        FrameLayout item;
        TextView date;

        public DateHoder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            date = itemView.findViewById(R.id.date);
        }
    }
}
