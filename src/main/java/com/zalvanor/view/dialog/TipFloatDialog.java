/*
 * Dialog whose view is built in onCreate. Its cancel button writes a boolean flag to the
 * app_set_name preferences before closing. Its confirm button closes the dialog and runs the
 * caller's listener.
 */
package com.zalvanor.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.zalvanor.R;
import com.zalvanor.utilcode.util.SPUtils;

/**
 * Explains the overlay permission the chat button needs. "去开启" closes it and runs the given
 * listener; "不再提醒" stores float_tip_state so ShowChatBtnUtil.chackshow asks no more.
 */
public class TipFloatDialog extends Dialog {

    Activity context;
    View.OnClickListener clickListener;

    public TipFloatDialog(Activity context, View.OnClickListener clickListener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.tip_float_dialog_layout, null);
        setContentView(view);
        view.findViewById(R.id.cancel_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores true under float_tip_state in the app_set_name file through SPUtils, so
                // the choice is kept after the app restarts.
                SPUtils.getInstance("app_set_name").put("float_tip_state", true);
                dismiss();
            }
        });
        view.findViewById(R.id.yes_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the listener runs while the dialog is closing. The listener
                // receives the yes_action view.
                dismiss();
                clickListener.onClick(v);
            }
        });
    }
}
