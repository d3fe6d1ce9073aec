/*
 * Shows a dialog where the user picks one option from a spinner and confirms it through a
 * callback. The constructor splits a comma-separated string into the options and preselects the
 * first one. init builds the view when the dialog is created. The spinner listener keeps
 * curStriing in step with the selection, and the submit button passes it to the Click callback.
 */
package com.zalvanor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalvanor.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

public class ActionSelectDialog extends Dialog {

    Context context;
    String title;
    List<String> list;
    Click click;
    String curStriing;
    private View view;

    public ActionSelectDialog(Context context, String titile, String data,Click click) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.title = titile;
        // Full-width commas are turned into ASCII commas first, so "A，B,C" yields [A, B, C]. A
        // null data string throws here.
        list = new ArrayList<>(Arrays.asList(data.replace("，",",").split(",")));
        // This default means pressing submit without touching the spinner still reports the first
        // option.
        curStriing = list.get(0);
        this.click = click;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        view = LayoutInflater.from(context).inflate(R.layout.action_select_dialog_layout, null);
        TextView titleView = view.findViewById(R.id.title);
        NiceSpinner spinner = (NiceSpinner) view.findViewById(R.id.nice_spinner);
        TextView submitView = (TextView) view.findViewById(com.yinhecity.R.id.submit);
        titleView.setText(title);
        spinner.attachDataSource(list);
        spinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, View view, int position, long id) {
                // The position indexes the same list given to the spinner, so it maps straight to
                // the chosen text.
                curStriing = list.get(position);
            }
        });
        setContentView(view);
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting does not dismiss the dialog, so the callback or the caller has to
                // close it.
                if (click != null){
                    click.onClick(curStriing);
                }
            }
        });
    }

    public interface Click {
        public void onClick(String content);
    }
}
