/*
 * Collects one line of text from the user for an exchange, showing an optional title and hint
 * above the input. The constructor only stores its arguments, and onCreate inflates and wires the
 * view. Cancel closes the dialog without a callback. Confirm closes it and hands the typed text to
 * ClickListener, if one was supplied.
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

public class RealExhangeDialog extends Dialog {

    Context context;
    ClickListener clickListener;
    String title;
    String contentTip;

    public RealExhangeDialog(Context context, String title, String contentTip, ClickListener clickListener) {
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
        View view = LayoutInflater.from(context).inflate(R.layout.real_exhange_dialog_layout, null);
        setContentView(view);
        TextView titleView = view.findViewById(R.id.title);
        TextView contentTipView = view.findViewById(R.id.content_tip);
        TextView cancelView = (TextView) view.findViewById(R.id.cancel_action);
        TextView yesView = (TextView) view.findViewById(R.id.yes_action);
        EditText content = (EditText) view.findViewById(R.id.content);
        // The title and hint replace the layout text only when they are non-empty; null and ""
        // both keep the defaults.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (!TextUtils.isEmpty(contentTip)) {
            contentTipView.setText(contentTip);
        }
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel never calls the listener, so the caller cannot tell a cancel from the
                // dialog simply being closed.
                RealExhangeDialog.this.dismiss();
            }
        });
        yesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog closes first, and the input is read afterwards through the captured
                // EditText reference, which still holds its text.
                RealExhangeDialog.this.dismiss();
                if (clickListener != null) {
                    // The typed text is passed unchanged and may be empty, so any checks belong in
                    // the listener.
                    clickListener.onClickListener(content.getText().toString());
                }
            }
        });
    }

    /**
     * Receives the text exactly as typed when Confirm is pressed.
     */
    public interface ClickListener {
        public void onClickListener(String content);
    }
}
