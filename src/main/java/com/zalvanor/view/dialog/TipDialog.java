/*
 * Keeps the message, both labels, an optional colour and a ClickListener from the constructor. In
 * onCreate it inflates the layout, fills the views and routes each button click to the listener
 * along with this dialog.
 */
package com.zalvanor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalvanor.R;

/**
 * Two-button message without a title; optionally in another colour for the second button. What
 * each button does, dismissing included, is left to the ClickListener.
 */
public class TipDialog extends Dialog {

    Context context;
    String content, btn1str, btn2str, btn2Color;
    ClickListener clickListener;

    public TipDialog(Context context, String content, String btn1str, String btn2str, ClickListener clickListener) {
        // Passes null as the colour, so the second button keeps the layout's colour.
        this(context, content, btn1str, btn2str, null, clickListener);
    }

    public TipDialog(Context context, String content, String btn1str, String btn2str, String btn2Color, ClickListener clickListener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.content = content;
        this.btn1str = btn1str;
        this.btn2str = btn2str;
        this.btn2Color = btn2Color;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.tip_dialog_layout, null);
        setContentView(view);
        TextView contentView = view.findViewById(R.id.content);
        // The button labelled btn1str is the layout's cancel_action view, and the one labelled
        // btn2str is its yes_action view.
        TextView btn1 = view.findViewById(R.id.cancel_action);
        TextView btn2 = view.findViewById(R.id.yes_action);
        contentView.setText(content);
        btn1.setText(btn1str);
        btn2.setText(btn2str);
        if (!TextUtils.isEmpty(btn2Color)) {
            // parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB". Anything else throws
            // IllegalArgumentException while the dialog is being created.
            btn2.setTextColor(Color.parseColor(btn2Color));
        }
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the constructor needs a non-null
                // one. It receives this dialog so it can dismiss it.
                clickListener.but1(TipDialog.this, v);
            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.but2(TipDialog.this, v);
            }
        });
    }

    /**
     * Callback for the two buttons; each method gets the dialog and the clicked view.
     */
    public interface ClickListener {
        void but1(Dialog dialog, View v);

        void but2(Dialog dialog, View v);
    }
}
