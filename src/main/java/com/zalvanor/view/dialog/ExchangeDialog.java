/*
 * Message dialog with one button whose only action is to close it.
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

public class ExchangeDialog extends Dialog {

    Context context;
    String content;

    /**
     * Without content, the message view keeps whatever text the layout defines.
     */
    public ExchangeDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    public ExchangeDialog(Context context, String content) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.exchange_dialog_layout, null);
        setContentView(view);
        TextView contentView = (TextView) view.findViewById(R.id.content);
        // Both null and empty content fall back to the layout text, because TextUtils.isEmpty
        // treats them the same.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        TextView yesView = (TextView) view.findViewById(R.id.yes_action);
        // No callback is offered, so callers cannot learn from this dialog when the button was
        // pressed.
        yesView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExchangeDialog.this.dismiss();
            }
        });
    }
}
