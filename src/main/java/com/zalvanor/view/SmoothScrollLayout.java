/*
 * Shows win records as an endless vertical list that callers advance a few pixels at a time, with
 * touches blocked. The constructor inflates the layout and wires a RecyclerView to a private
 * adapter. setData copies records into that adapter. Each smoothScroll call then moves the list 5
 * pixels, so the caller must keep calling it for the list to keep moving. The adapter reports a
 * huge item count and wraps positions with a modulo, so scrolling never reaches an end.
 */
package com.zalvanor.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.mvp.home.bean.GetWinBean;
import com.zalvanor.util.MethodUtils;

import java.util.ArrayList;
import java.util.List;

public class SmoothScrollLayout extends FrameLayout {
    private MyAdapter mAdapter;
    private RecyclerView recyclerView;

    public SmoothScrollLayout(Context context) {
        this(context, null);
    }

    public SmoothScrollLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmoothScrollLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's views to this frame, so the
        // findViewById below can find rvNews.
        inflate(context,R.layout.layout_smooth_scroll, this);

        mAdapter = new MyAdapter();
        recyclerView = (RecyclerView) findViewById(R.id.rvNews);
        MethodUtils.setRvVertical(recyclerView,context);
        recyclerView.setAdapter(mAdapter);
        recyclerView.addItemDecoration(new DividerGridItemDecoration2(context));
    }

    public void setData(List<GetWinBean.ContentBean> data){
        // The adapter copies the given list, so later changes to the caller's list are not shown
        // until setData is called again.
        mAdapter.setList(data);
    }

    public void smoothScroll() {
        // A single call moves the list 5 pixels down and does not repeat by itself.
        recyclerView.smoothScrollBy(0, 5);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning false without calling super stops every touch from reaching the RecyclerView
        // and its rows, so users cannot drag or tap the list.
        return false;
    }

    private static class MyAdapter extends RecyclerView.Adapter<ViewHolder> {

        /**
         * Owned copy of the records; it starts empty so getItemCount returns 0 before any data is
         * set.
         */
        private List<GetWinBean.ContentBean> list = new ArrayList<>();

        public MyAdapter() {

        }

        /**
         * The argument must not be null, since addAll throws on null. The old contents are cleared
         * before the copy, so repeated calls replace the records rather than append to them.
         */
        public void setList(List<GetWinBean.ContentBean> list){
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_smooth_scroll, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            // The modulo maps the virtual position onto a real record; with 3 records, position 7
            // shows record 1 (7 % 3).
            viewHolder.bindData(list.get(position % list.size()));
        }

        @Override
        public int getItemCount() {
            // A count of Integer.MAX_VALUE makes the list effectively endless. Returning 0 for an
            // empty list keeps onBindViewHolder from running, so its modulo never divides by zero.
            return this.list.size() > 0 ? Integer.MAX_VALUE : 0;
        }
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView contentView;
        private TextView tvWinName;
        private TextView tvWinMoney;

        public ViewHolder(View itemView) {
            super(itemView);
            contentView = (TextView) itemView.findViewById(R.id.content);
            tvWinName= (TextView) itemView.findViewById(R.id.tvWinName);
            tvWinMoney= (TextView) itemView.findViewById(R.id.tvWinMoney);
        }

        public void bindData(GetWinBean.ContentBean bean) {
            // The win amount is wrapped in fixed text on both sides, and the type label always
            // gets a trailing ellipsis.
            contentView.setText(bean.getType() + "...");
            tvWinMoney.setText("喜中" + bean.getWinMoney() + "元");
            tvWinName.setText(bean.getAccount());
        }
    }
}
