/*
 * Shows three ready-made strings (betting, win, profit) in a confirm dialog and reports
 * confirmation through a callback with no arguments. The constructor captures the values and the
 * listener, and onCreate runs init, which copies the strings into the layout's views. Both buttons
 * dismiss the dialog; only the confirm button notifies the listener, and only when the listener is
 * non-null.
 */
package com.zalvanor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalvanor.R;

public class ShareDialog extends Dialog {

    Context context;
    String betting;
    String win;
    String profit;
    ClickListener clickListener;

    public ShareDialog(Context context, String betting, String win, String profit, ClickListener clickListener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.betting = betting;
        this.win = win;
        this.profit = profit;
        this.clickListener = clickListener;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.share_dialog_layout, null);
        setContentView(view);
        // These locals shadow the fields of the same names, which is why the setText calls below
        // need this. to reach the stored strings.
        TextView betting = view.findViewById(R.id.betting);
        TextView win = view.findViewById(R.id.win);
        TextView profit = view.findViewById(R.id.profit);
        TextView cancel_action = view.findViewById(R.id.cancel_action);
        TextView yes_action = view.findViewById(R.id.yes_action);
        betting.setText(this.betting);
        win.setText(this.win);
        profit.setText(this.profit);

        cancel_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        yes_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the callback executes with
                // this dialog already closing.
                dismiss();
                if (clickListener != null) clickListener.onClickListener();
            }
        });
    }


    public interface ClickListener {
        void onClickListener();
    }

}
