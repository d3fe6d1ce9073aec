/*
 * Asks the user for one line of text, with an optional title and hint, through Cancel and Confirm
 * buttons. The constructor stores the strings and the listener, and onCreate builds the view.
 * Cancel just dismisses the dialog. Confirm dismisses it and then passes the typed text to the
 * listener.
 */
package com.zalvanor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvanor.R;

public class BindingDialog extends Dialog {

    Context context;
    ClickListener clickListener;
    String title;
    String contentTip;

    public BindingDialog(Context context, String title, String contentTip, ClickListener clickListener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.title = title;
        this.contentTip = contentTip;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.banding_dialog_layout, null);
        setContentView(view);
        TextView titleView = view.findViewById(R.id.title);
        TextView contentTipView = view.findViewById(R.id.content_tip);
        TextView cancelView = (TextView) view.findViewById(R.id.cancel_action);
        TextView yesView = (TextView) view.findViewById(R.id.yes_action);
        EditText content = (EditText) view.findViewById(R.id.content);
        // An empty or null title leaves the layout's own default text in place; the same holds for
        // the hint below.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(contentTip)) {
            contentTipView.setText(contentTip);
        }
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindingDialog.this.dismiss();
            }
        });
        yesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed before the listener runs, so the listener sees a closed
                // dialog. The EditText is still read afterwards because the handler keeps its
                // reference.
                BindingDialog.this.dismiss();
                if (clickListener != null) {
                    // The text is passed as typed, with no trimming or checks, so it may be an
                    // empty string.
                    clickListener.onClickListener(content.getText().toString());
                }
            }
        });
    }

    /**
     * Callback that receives the raw text from the input field when Confirm is pressed.
     */
    public interface ClickListener {
        public void onClickListener(String content);
    }
}
