/*
 * Dialog filled in onCreate from a BetItem, a play title and a bet count, with the total computed
 * by DoubleUitl.mul. Either button dismisses it. Only confirm hands the item to the listener.
 */
package com.zalvanor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.betting.DoubleUitl;
import com.zalvanor.betting.bean.BetItem;

import java.util.Collections;
import java.util.List;

/**
 * Confirmation of one merged bet: play, numbers, bet count, stake per bet and total (stake × count).
 * Confirm closes it and hands the bet on as a one-item list.
 */
public class TipDialog4 extends Dialog {

    Context context;
    String wayTitle;
    BetItem betItem;
    /**
     * The number of bets; the total is this count times the item's money.
     */
    long zhushu;
    ClickListener clickListener;

    public TipDialog4(Context context, String wayTitle, BetItem betItem, long zhushu, ClickListener clickListener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.wayTitle = wayTitle;
        this.betItem = betItem;
        this.zhushu = zhushu;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.tip_dialog4_layout, null);
        setContentView(view);
        ((TextView) view.findViewById(R.id.type)).setText(wayTitle);
        ((TextView) view.findViewById(R.id.haoma)).setText(betItem.getName());
        ((TextView) view.findViewById(R.id.value)).setText(betItem.getMoney() + "元");
        // The getMoney text must parse as a number, or parseDouble throws NumberFormatException
        // while the dialog is being created.
        double sum = DoubleUitl.mul(Double.parseDouble(betItem.getMoney()), zhushu);
        ((TextView) view.findViewById(R.id.bet_sum)).setText("共" + zhushu + "注" + "  " + "共" + sum + "元");
        view.findViewById(R.id.cancel_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel tells the listener nothing.
                dismiss();
            }
        });
        view.findViewById(R.id.yes_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is already closing when the listener runs.
                dismiss();
                // singletonList is immutable, so a listener that adds to the list must copy it
                // first.
                clickListener.but2(Collections.singletonList(betItem));
            }
        });
    }

    public interface ClickListener {
        void but2(List<BetItem> betItems);
    }
}
