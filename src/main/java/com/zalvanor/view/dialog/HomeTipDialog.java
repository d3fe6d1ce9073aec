/*
 * Shows a titled notice whose body is HTML rendered in a WebView, with one button that closes the
 * dialog. init runs from onCreate. It formats the notice through HtmlFormat and loads it as an
 * HTML string rather than from a URL.
 */
package com.zalvanor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.util.HtmlFormat;

public class HomeTipDialog extends Dialog {

    Context context;
    String title;
    String notice;

    public HomeTipDialog(Context context, String title,String notice) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.notice = notice;
        this.title = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.home_tip_dialog, null);
        WebView noticeView = (WebView) view.findViewById(R.id.notice);
        TextView titleView = (TextView) view.findViewById(R.id.title);
        noticeView.setHorizontalScrollBarEnabled(false);
        // Only null is skipped here, so an empty title still replaces the layout's default text.
        if (title!=null){
            titleView.setText(title);
        }
        TextView cancelView = (TextView) view.findViewById(R.id.cancel_action);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The stored notice field is overwritten with the formatted HTML, so after this it no
        // longer holds the text given to the constructor.
        notice = HtmlFormat.getNewContent(notice);
        // With a null base URL the WebView treats the page as about:blank, so relative links and
        // resources in the notice do not resolve. The data is read as UTF-8 HTML.
        noticeView.loadDataWithBaseURL(null, notice, "text/html", "utf-8", null);
        setContentView(view);
    }
}
