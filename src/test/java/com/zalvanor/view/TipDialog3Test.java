/*
 * A single Robolectric test opens TipDialog3 on a bare Activity with two bets and a callback that
 * collects the confirmed items. It checks that the total line follows the chosen unit, that
 * confirm hands over scaled copies while the caller's bets keep their stakes, and that with the
 * unit mode "100" only radio1 stays visible.
 */
package com.zalvanor.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.zalvanor.AppTest;
import com.zalvanor.R;
import com.zalvanor.betting.bean.BetItem;
import com.zalvanor.view.dialog.TipDialog3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The bet confirmation's unit choice: the total follows the unit, confirm hands on the scaled
 * stakes in copies, and the unit mode hides the units the lottery does not allow.
 */
@RunWith(RobolectricTestRunner.class)
public class TipDialog3Test extends AppTest {

    private static BetItem bet(String name, String money) {
        // The same name goes into both constructor arguments.
        BetItem item = new BetItem(name, name);
        item.setMoney(money);
        return item;
    }

    @Test
    public void unitScalesTotalAndConfirmedStakes() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<BetItem> bets = Arrays.asList(bet("大", "10"), bet("单", "5"));
        List<BetItem> confirmed = new ArrayList<>();
        TipDialog3 dialog = new TipDialog3(activity, "", "两面-总和", bets, confirmed::addAll);
        dialog.show();
        TextView sum = dialog.findViewById(R.id.bet_sum);
        // Stakes 10 + 5 give two bets and a total of 15.0.
        assertEquals("共2注  共15.0元", sum.getText().toString());
        dialog.findViewById(R.id.radio2).performClick();
        // radio2 scales every stake by a tenth: 1.0 + 0.5 = 1.5.
        assertEquals("共2注  共1.5元", sum.getText().toString());
        dialog.findViewById(R.id.yes_action).performClick();
        assertEquals(Arrays.asList("1.0", "0.5"), Arrays.asList(confirmed.get(0).getMoney(), confirmed.get(1).getMoney()));
        // The caller's bet still holds "10", so the confirmed items are scaled copies.
        assertEquals("10", bets.get(0).getMoney());

        TipDialog3 yuanOnly = new TipDialog3(activity, "100", "两面-总和", bets, confirmed::addAll);
        yuanOnly.show();
        assertEquals(View.GONE, yuanOnly.findViewById(R.id.radio2).getVisibility());
        assertEquals(View.GONE, yuanOnly.findViewById(R.id.radio3).getVisibility());
        assertEquals(View.VISIBLE, yuanOnly.findViewById(R.id.radio1).getVisibility());
    }
}
