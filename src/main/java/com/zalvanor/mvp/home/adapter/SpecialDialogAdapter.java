/*
 * Shows a RecyclerView list of expandable entries, each with a title row and a hidden content
 * area. Binding resets the content area to closed, fills the title, and loads the body into either
 * a WebView or a TextView, picked by whether the content begins with "<". Tapping the title row
 * adds that prepared view to the content area or removes it again, so the loading done at bind
 * time is what appears on expand.
 */
package com.zalvanor.mvp.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.mvp.home.bean.HomeDialogBean;
import com.zalvanor.util.HtmlFormat;

import java.util.List;

public class SpecialDialogAdapter extends RecyclerView.Adapter {

    /**
     * Context used to inflate item layouts and to build each holder's WebView and TextView.
     */
    private Context context;
    /**
     * May be null, in which case the list shows no rows.
     */
    private List<HomeDialogBean.ContentBean> beanList;
    public SpecialDialogAdapter(Context context, List<HomeDialogBean.ContentBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= View.inflate(context, R.layout.layout_item_special_dialog,null);
        return new SpecialDialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so this cast check passes for each row.
        if(holder instanceof  SpecialDialogViewHolder){
            SpecialDialogViewHolder specialDialogViewHolder = (SpecialDialogViewHolder) holder;
            specialDialogViewHolder.initData(beanList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        if(beanList == null){
            return 0;
        }else {
            return beanList.size();
        }
    }

    /**
     * Keeps the bound bean so that onClick can pick the same view type that initData loaded.
     */
    private class SpecialDialogViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private TextView tvTitle;
        private LinearLayout llTitle;
        private WebView webView;
        private TextView tvContent;
        private RelativeLayout rlContent;
        private HomeDialogBean.ContentBean bean;
        public SpecialDialogViewHolder(View view) {
            super(view);
            initView(view);
        }
        private void initView(View view) {
            tvTitle = view.findViewById(R.id.tvTitle);
            llTitle = view.findViewById(R.id.llTitle);
            llTitle.setOnClickListener(this);
            rlContent = view.findViewById(R.id.rlContent);

            // Created once per holder and not attached to any layout; onClick attaches whichever
            // one matches the bound content.
            webView =new WebView(context);
            tvContent=new TextView(context);
            tvContent.setTextSize(14);
            tvContent.setTextColor(Color.parseColor("#333333"));

        }

        public void initData(HomeDialogBean.ContentBean contentBean) {
            bean = contentBean;
            // A recycled holder may still have the previous row's view attached, so each bind
            // starts with the content area closed.
            rlContent.removeAllViews();
            // An empty or null title leaves tvTitle unchanged.
            if (!TextUtils.isEmpty(contentBean.getTitle())) {
                tvTitle.setText(Html.fromHtml(contentBean.getTitle()));
            }
            // Content starting with a tag is shown as a web page, otherwise as plain text
            if(contentBean.getContent().startsWith("<")){
                // Content such as "<p>Hi</p>" is formatted and loaded into the detached WebView,
                // while "Hi" takes the plain-text branch.
                String newContent3 = HtmlFormat.getNewContent3(contentBean.getContent());
                // A null base URL and null history URL load the string directly as UTF-8 HTML.
                webView.loadDataWithBaseURL(null,newContent3,"text/html","utf-8",null);
            }else {
                tvContent.setText(Html.fromHtml(contentBean.getContent()));
            }

        }

        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.llTitle){
                // Toggle the content area open or closed
                if(rlContent.getChildCount()==0){
                    // Uses the same "<" test as initData, so the attached view is the one that
                    // already holds the content.
                    if(bean.getContent().startsWith("<")){
                        rlContent.addView(webView);
                    }else {
                        rlContent.addView(tvContent);
                    }

                }else {
                    // A second tap on the title row collapses the area by detaching the view; its
                    // loaded content is kept for the next expand.
                    rlContent.removeAllViews();
                }

            }
        }
    }
}
