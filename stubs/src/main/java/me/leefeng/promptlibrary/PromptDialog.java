// Small working replacement for the promptlibrary library (me.leefeng.promptlibrary), written from the app's callers.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** An action sheet at the bottom of the screen. */
public class PromptDialog {
    private final Activity activity;
    private Dialog dialog;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows the buttons from the last up to the second, then the first one apart at the bottom as
     * the cancel button. A tap closes the sheet, then calls that button's listener.
     */
    public void showAlertSheet(String title, boolean cancelable, PromptButton... buttons) {
        if (dialog != null) dialog.dismiss();
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout sheet = new LinearLayout(activity);
        sheet.setOrientation(LinearLayout.VERTICAL);
        sheet.setBackgroundColor(Color.parseColor("#EEEEEE"));
        if (title != null && title.length() > 0) addRow(sheet, title, Color.parseColor("#999999"), null);
        for (int i = buttons.length - 1; i > 0; i--) addRow(sheet, buttons[i].text, buttons[i].getTextColor(), buttons[i]);
        if (buttons.length > 0) {
            View gap = new View(activity);
            sheet.addView(gap, ViewGroup.LayoutParams.MATCH_PARENT, dp(8));
            addRow(sheet, buttons[0].text, buttons[0].getTextColor(), buttons[0]);
        }
        dialog.setContentView(sheet);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private void addRow(LinearLayout sheet, String text, int color, final PromptButton button) {
        TextView row = new TextView(activity);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(16);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        lp.topMargin = 1;
        sheet.addView(row, lp);
        if (button == null) return;
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (button.listener != null) button.listener.onClick(button);
            }
        });
    }

    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density);
    }
}
