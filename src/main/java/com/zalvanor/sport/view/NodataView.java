/*
 * Placeholder view for the empty and error states of a content view. showError and showNoData make
 * this view visible, hide the given content view and set the message and icon; showContentView
 * reverses the swap. A tap on the retry view is forwarded to the ItemClickListener if one is set.
 */
package com.zalvanor.sport.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvanor.R;

public class NodataView extends LinearLayout implements View.OnClickListener {
    /**
     * Stays null until setItemClickListener is called, and retry taps are ignored while it is
     * null.
     */
    private ItemClickListener itemClickListener = null;
    private TextView empty_retry_view;
    private TextView tv_page_empty;
    private ImageView ivStatus;

    public interface ItemClickListener {
        void onClick(View v);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public NodataView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.new_empty_view, this, true);
    }

    public NodataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.new_empty_view, this, true);
    }

    public NodataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.new_empty_view, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The retry, message and icon views are bound only here; the show methods need this to
        // have run, as it does when the view is inflated from XML.
        empty_retry_view = (TextView) findViewById(R.id.empty_retry_view);
        empty_retry_view.setOnClickListener(this);
        tv_page_empty=findViewById(R.id.tv_page_empty);
        ivStatus=findViewById(R.id.ivStatus);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.empty_retry_view:
                if (itemClickListener != null) {
                    itemClickListener.onClick(view);
                }
                break;
        }
    }

    /**
     * 显示加载出错提示界面
     *
     * @param view
     */
    public void showError(View view) {
        // view must be non-null; it is the content that this placeholder replaces.
        setVisibility(VISIBLE);
        view.setVisibility(GONE);
        tv_page_empty.setText("加载出错");
        ivStatus.setImageResource(R.mipmap.ic_error);
    }

    /**
     * 显示无数据提示界面
     *
     * @param view
     */
    public void showNoData(View view) {
        setVisibility(VISIBLE);
        view.setVisibility(GONE);
        tv_page_empty.setText("暂无数据");
        ivStatus.setImageResource(R.mipmap.pic_empty);
    }

    /**
     * 显示主界面
     *
     * @param view
     */
    public void showContentView(View view) {
        // Only visibility changes here; the message and icon keep whatever the last show call set.
        view.setVisibility(VISIBLE);
        setVisibility(GONE);
    }

}
