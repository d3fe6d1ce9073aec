/*
 * Message dialog with one button that closes it and then, if a listener was given, forwards the
 * click. The three constructors differ only in whether content and a listener are set. A missing
 * listener just closes the dialog, and missing content keeps the layout's default text.
 */
package com.zalvanor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalvanor.R;

public class ExchangeDialog2 extends Dialog {

    Context context;
    String content;
    View.OnClickListener clickListener;

    public ExchangeDialog2(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    public ExchangeDialog2(Context context, String content) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.content = content;
    }

    /**
     * The listener receives the button's own click, so v in the callback is the yes_action view.
     */
    public ExchangeDialog2(Context context, String content, View.OnClickListener clickListener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.content = content;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.exchange_dialog_layout2, null);
        setContentView(view);
        TextView contentView = (TextView) view.findViewById(R.id.content);
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        TextView yesView = (TextView) view.findViewById(R.id.yes_action);
        yesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing comes first, so the listener runs after the dialog is already closing
                // and may safely open another dialog.
                ExchangeDialog2.this.dismiss();
                // With no listener the button only closes the dialog, which is what the two
                // shorter constructors give.
                if (clickListener != null)
                    clickListener.onClick(v);
            }
        });
    }

}
