/*
 * Confirms a list of bets before they are submitted and lets the user scale every stake by 1, 0.1
 * or 0.01 with radio buttons. The constructor copies each BetItem into a list of its own, so
 * scaling does not change the caller's objects. init shows the copies in a RecyclerView whose
 * Adapter reads the dialog's current multiplier, plus a summary line that is recomputed on each
 * radio change. On confirm, the multiplier is written into each copy's money and the list is
 * passed to the listener.
 */
package com.zalvanor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalvanor.R;
import com.zalvanor.betting.DoubleUitl;
import com.zalvanor.betting.bean.BetItem;

import java.util.ArrayList;
import java.util.List;

public class TipDialog3 extends Dialog {

    Context context;
    List<BetItem> betItems;
    String wayTitle;
    ClickListener clickListener;
    RecyclerView recyclerView;
    TextView betSum;
    /**
     * The current stake multiplier; it starts at 1 to match radio1, which init checks.
     * Adapter.convert reads it through its dialog reference, so rows change with it without their
     * data being rebuilt.
     */
    double beishu = 1;
    String unMode;

    public TipDialog3(Context context, String unMode, String wayTitle, List<BetItem> betItems, ClickListener clickListener) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.unMode = unMode;
        // Each copy carries name, showName, oddsId, playCode, max, min, odds and money, so confirm
        // can overwrite money without altering the items passed in.
        this.betItems = new ArrayList<>();
        for (BetItem betItem : betItems) {
            BetItem betItem1 = new BetItem(betItem.getName(), betItem.getShowName());
            betItem1.setOddsId(betItem.getOddsId());
            betItem1.setPlayCode(betItem.getPlayCode());
            betItem1.setMax(betItem.getMax());
            betItem1.setMin(betItem.getMin());
            betItem1.setOdds(betItem.getOdds());
            betItem1.setMoney(betItem.getMoney());
            this.betItems.add(betItem1);
        }
        this.wayTitle = wayTitle;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.msg_tip3_dialog_layout, null);
        setContentView(view);
        TextView btn1 = view.findViewById(R.id.cancel_action);
        TextView btn2 = view.findViewById(R.id.yes_action);
        recyclerView = (RecyclerView) view.findViewById(com.yinhecity.R.id.recyclerView);
        betSum = (TextView) view.findViewById(R.id.bet_sum);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radios);
        // radio1 is checked before the listener is attached, so this call does not run the
        // listener, whose getAdapter() would still return null at this point.
        radioGroup.check(R.id.radio1);
        // "110" hides the third radio and "100" hides the second and third; an empty value or any
        // other string leaves all three visible.
        if (!TextUtils.isEmpty(unMode)) {
            RadioButton radio2 = (RadioButton) view.findViewById(R.id.radio2);
            RadioButton radio3 = (RadioButton) view.findViewById(R.id.radio3);
            if (unMode.equals("110")) {
                radio3.setVisibility(View.GONE);
            } else if (unMode.equals("100")) {
                radio2.setVisibility(View.GONE);
                radio3.setVisibility(View.GONE);
            }
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // notifyDataSetChanged redraws each row with the new multiplier; a checked id not
                // matched here leaves beishu unchanged, but the summary is still recomputed.
                switch (checkedId) {
                    case R.id.radio1:
                        beishu = 1;
                        recyclerView.getAdapter().notifyDataSetChanged();
                        break;
                    case R.id.radio2:
                        beishu = 0.1;
                        recyclerView.getAdapter().notifyDataSetChanged();
                        break;
                    case R.id.radio3:
                        beishu = 0.01;
                        recyclerView.getAdapter().notifyDataSetChanged();
                        break;
                }
                double sum = 0;
                for (BetItem betItem : betItems) {
                    // Adds each stake times beishu using DoubleUitl. For example, moneys "10" and
                    // "20" at beishu 0.1 add mul(10, 0.1) and mul(20, 0.1), and the label reports
                    // 2 bets. A money string that is not numeric makes Double.parseDouble throw.
                    double b2 = DoubleUitl.add(sum, DoubleUitl.mul(Double.parseDouble(betItem.getMoney()), beishu));
                    sum = b2;
                }
                betSum.setText("共" + betItems.size() + "注" + "  " + "共" + sum + "元");
            }
        });
        // The initial summary uses the same loop with beishu at 1, so before any change the total
        // is the unscaled sum of the stakes.
        double sum = 0;
        for (BetItem betItem : betItems) {
            double b2 = DoubleUitl.add(sum, DoubleUitl.mul(Double.parseDouble(betItem.getMoney()), beishu));
            sum = b2;
        }
        betSum.setText("共" + betItems.size() + "注" + "  " + "共" + sum + "元");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(new Adapter(TipDialog3.this, this.wayTitle, this.betItems));
        // With a null listener neither button gets a click handler.
        if (clickListener != null) {
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    TipDialog3.this.dismiss();
                }
            });
            btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TipDialog3.this.dismiss();
                    // Money is overwritten in place with the scaled value as a string; for
                    // example, "20" at beishu 0.01 becomes the text of mul(20, 0.01). Each further
                    // press would scale the stored amounts again.
                    for (BetItem betItem : betItems) {
                        betItem.setMoney(DoubleUitl.mul(Double.parseDouble(betItem.getMoney()), beishu) + "");
                    }
                    clickListener.but2(betItems);
                }
            });
        }
    }

    public interface ClickListener {
        void but2(List<BetItem> betItems);
    }

    /**
     * Static, so it holds the dialog explicitly to read beishu at bind time. Each row shows the
     * way title, the bet's name and its money scaled by the current multiplier.
     */
    static class Adapter extends BaseQuickAdapter<BetItem, BaseViewHolder> {
        String title;
        TipDialog3 tipDialog3;

        public Adapter(TipDialog3 tipDialog3, String title, List<BetItem> data) {
            super(R.layout.tip_dialog_item_layout, data);
            this.title = title;
            this.tipDialog3 = tipDialog3;
        }

        @Override
        protected void convert(BaseViewHolder helper, BetItem betItem) {
            helper.setText(R.id.type, title);
            helper.setText(R.id.haoma, betItem.getName());
            helper.setText(R.id.value, DoubleUitl.mul(Double.parseDouble(betItem.getMoney()), tipDialog3.beishu) + "");
        }
    }

    public static void transformation(String text, String beishu) {
        if (text.contains(".")) {
            switch (beishu) {
                case "0.1":
                    break;
                case "0.01":
                    break;
                case "1":
                    break;
            }
        }
    }
}
