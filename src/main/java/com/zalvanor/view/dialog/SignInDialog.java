/*
 * Shows a title and a message in a dialog with one button that only dismisses it. onCreate runs
 * init, which inflates the layout, fills the two text views, wires the button and then sets the
 * content view.
 */
package com.zalvanor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalvanor.R;

public class SignInDialog extends Dialog {

    Context context;
    String title, cotent;

    public SignInDialog(Context context, String title, String cotent) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.title = title;
        this.cotent = cotent;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.signin_dialog, null);
        TextView cancel_action = view.findViewById(R.id.cancel_action);
        // The message string goes to the content view and the title string to the notice view; the
        // local names cross over relative to the fields.
        TextView title1 = view.findViewById(R.id.content);
        TextView title = view.findViewById(R.id.notice);
        title1.setText(cotent);
        title.setText(this.title);
        cancel_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignInDialog.this.dismiss();
            }
        });
        // Setting the content view last still works because every lookup above goes through the
        // inflated view rather than through the dialog.
        setContentView(view);
    }

}
