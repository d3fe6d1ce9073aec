/*
 * Dialog that builds its view in onCreate from the fields set in the constructor. The action row
 * runs the caller's listener, and the cancel row dismisses the dialog.
 */
package com.zalvanor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalvanor.R;

/**
 * One-action menu (e.g. "保存图片") with a cancel entry. The action goes to the listener, which
 * closes the dialog itself.
 */
public class MsgTipDialog extends Dialog {

    Context context;
    String itemText;
    View.OnClickListener clickListener;

    public MsgTipDialog(Context context, String itemText, View.OnClickListener clickListener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.itemText = itemText;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs on the first show, so the text and listener are read then.
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.msg_tip_dialog_layout, null);
        setContentView(view);
        TextView item = view.findViewById(R.id.yes_action);
        item.setText(itemText);
        // The listener receives the clicked view, not the dialog, so it needs its own reference to
        // close the dialog.
        item.setOnClickListener(clickListener);
        view.findViewById(R.id.cancel_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
