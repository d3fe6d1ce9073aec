/*
 * Shows a generic two-button prompt with a title, an HTML-formatted body and labels for both
 * buttons. Each text is applied only when it is non-empty, so the layout's own text stays
 * otherwise. Clicks go to ClickListener together with the dialog and the clicked view, which
 * leaves dismissing to the caller. Without a listener neither button gets a click handler. Setting
 * visable to false hides the first button and its divider line.
 */
package com.zalvanor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalvanor.R;

public class TipDialog2 extends Dialog {

    Context context;
    String title, content, btn1str, btn2str;
    ClickListener clickListener;
    /**
     * Defaults to true; only the seven-argument constructor changes it.
     */
    boolean visable = true;
    TextView btn1;

    /**
     * Callable only inside this class; it leaves every text and the listener null, so init keeps
     * the layout's text and wires no clicks.
     */
    private TipDialog2(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    public TipDialog2(Context context, String title, String content, String btn1str, String btn2str, ClickListener clickListener) {
        super(context, R.style.MyDialog);
        this.title = title;
        this.context = context;
        this.content = content;
        this.btn1str = btn1str;
        this.btn2str = btn2str;
        this.clickListener = clickListener;
    }

    public TipDialog2(Context context, boolean visable, String title, String content, String btn1str, String btn2str, ClickListener clickListener) {
        super(context, R.style.MyDialog);
        this.title = title;
        this.context = context;
        this.content = content;
        this.btn1str = btn1str;
        this.btn2str = btn2str;
        this.visable = visable;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.msg_tip2_dialog_layout, null);
        setContentView(view);
        TextView title = view.findViewById(R.id.title);
        TextView content = view.findViewById(R.id.content);
        btn1 = view.findViewById(R.id.cancel_action);
        TextView btn2 = view.findViewById(R.id.yes_action);
        View line = view.findViewById(R.id.line);
        // The first button and the divider line are hidden together, so no stray divider is left
        // beside the single remaining button.
        if (!this.visable) {
            btn1.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(this.title)) title.setText(this.title);
        // The body is parsed as HTML, so markup in content renders as styled text and plain text
        // shows unchanged.
        if (!TextUtils.isEmpty(this.content)) content.setText(Html.fromHtml(this.content));
        if (!TextUtils.isEmpty(this.btn1str)) btn1.setText(this.btn1str);
        if (!TextUtils.isEmpty(this.btn2str)) btn2.setText(this.btn2str);

        // With a null listener neither button reacts to taps, so closing the dialog is left to the
        // dialog's own behaviour.
        if (clickListener != null) {
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dialog is passed along so the listener decides whether and when to
                    // dismiss it.
                    clickListener.but1(TipDialog2.this, v);
                }
            });
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    clickListener.but2(TipDialog2.this, v);
                }
            });
        }
    }

    public interface ClickListener {
        void but1(Dialog dialog, View v);

        void but2(Dialog dialog, View v);
    }

}
