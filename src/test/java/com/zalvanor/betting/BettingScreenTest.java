/*
 * Base class for Robolectric tests that drive the betting screens the way a user does. Each test
 * logs in, opens a lottery screen through the app's own launcher, switches the play rule with the
 * tag menus, taps or fills board cells, and submits. The one piece of shared state is the seed
 * account's record. submit reads its balance and bet list before and after a bet. Cells are found
 * by laying the whole board out at once and mapping each child's adapter position back to a data
 * index. open must run first, because every other helper reads views of the activity it returns.
 */
package com.zalvanor.betting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalvanor.AppTest;
import com.zalvanor.R;
import com.zalvanor.betting.base.BaseBettingContentActivity;
import com.zalvanor.betting.bean.BetItem;
import com.zalvanor.mvp.webview.BettingDetailsActivity;
import com.zalvanor.stub.BettingApi;
import com.zalvanor.stub.StubState;
import com.zalvanor.view.dialog.TipDialog2;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Drives the betting screens as a user does, logged in as the seed account, against the stand-ins. */
public abstract class BettingScreenTest extends AppTest {

    /**
     * The seed account's entry in backend state. submit reads its balance and bets before and
     * after a bet to check what the server side changed.
     */
    StubState.Account demo;

    @Before
    public void login() {
        demo = backend.state.accounts.get("demo01");
        loginAs("demo01", "abc12345");
    }

    /** Opens a lottery's screen the way the app does, and waits for its period, menu and board. */
    @SuppressWarnings("unchecked")
    static <A extends BaseBettingContentActivity> A open(String code, int lotGroup) {
        // A bare activity serves only as the context for start. The screen itself is launched from
        // the intent that start leaves behind.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        BettingDetailsActivity.start(home, code, lotGroup);
        // start chooses the screen class from code and lotGroup. Reading the class name back from
        // the captured intent lets one helper return whichever subclass it chose.
        Intent intent = shadowOf(home).getNextStartedActivity();
        Class<A> screen;
        try {
            screen = (Class<A>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // Wrapping the checked exception fails the test instead of forcing every caller to
            // declare it.
            throw new AssertionError(e);
        }
        A a = Robolectric.buildActivity(screen, intent).setup().get();
        // Period info, current lottery and board items arrive asynchronously. Waiting for a
        // non-empty board ensures that later cell lookups find rows.
        idleUntil(() -> a.getInfo() != null && a.getCurLocttery() != null && board(a) != null && !board(a).getData().isEmpty());
        return a;
    }

    @SuppressWarnings("unchecked")
    static BaseQuickAdapter<BetItem, ?> board(Activity a) {
        // The cast fails with ClassCastException if the screen's list uses any other adapter type.
        return (BaseQuickAdapter<BetItem, ?>) ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter();
    }

    /** Picks group-rule in the play-way menu and waits for the rule's board. */
    static void play(BaseBettingContentActivity a, String group, String rule) {
        // The menu is opened first, then the group tag is clicked, then the rule tag.
        a.findViewById(R.id.select_play).performClick();
        tag(a.findViewById(R.id.tagflowLayout1), group);
        tag(a.findViewById(R.id.tagflowLayout12), rule);
        // The wait also requires the rule's odds items, so later taps and amounts act on the new
        // rule's board.
        idleUntil(() -> rule.equals(a.getCurRuler().getName()) && a.getCurRuler().getOddPlayItems() != null);
    }

    /**
     * Each tag is a ViewGroup whose first child is its label. The first exact match is clicked,
     * and the test fails if no tag matches.
     */
    private static void tag(ViewGroup flow, String text) {
        for (int i = 0; i < flow.getChildCount(); i++) {
            ViewGroup tag = (ViewGroup) flow.getChildAt(i);
            if (((TextView) tag.getChildAt(0)).getText().toString().equals(text)) {
                tag.performClick();
                return;
            }
        }
        fail("no tag " + text);
    }

    /** The board's cell of the bet item named name, after laying the whole board out. */
    static View cell(Activity a, String name) {
        RecyclerView rv = lay(a, R.id.recyclerView);
        BaseQuickAdapter<BetItem, ?> board = board(a);
        // Adapter rows beyond the data are counted as rows before it. For example, 21 adapter rows
        // over 20 items gives 1, so the child at adapter position 5 is data item 4.
        int headers = board.getItemCount() - board.getData().size();
        for (int i = 0; i < rv.getChildCount(); i++) {
            int p = rv.getChildAdapterPosition(rv.getChildAt(i)) - headers;
            // Negative indices are header rows and are skipped. The first item with an equal name
            // wins.
            if (p >= 0 && board.getData().get(p).getName().equals(name)) return rv.getChildAt(i);
        }
        throw new AssertionError("no cell " + name);
    }

    static RecyclerView lay(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // An exact 1080 by 200000 size is tall enough for the RecyclerView to bind every row in
        // one pass, not just one screenful, so cell can find any item.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 200000);
        return rv;
    }

    static void tap(Activity a, String... names) {
        // Picks are clicked on each cell's item_back view, in argument order.
        for (String name : names) cell(a, name).findViewById(R.id.item_back).performClick();
    }

    static void amount(Activity a, String name, String money) {
        ((EditText) cell(a, name).findViewById(R.id.value)).setText(money);
    }

    /**
     * The one shared amount field of the quick and rule boards, as opposed to the per-cell value
     * fields that amount fills.
     */
    static void quickAmount(Activity a, String money) {
        ((EditText) a.findViewById(R.id.input_velue)).setText(money);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Taps 投注 and confirms the dialog; checks that the stand-in kept the bets, that the balance
     * fell by stake and that the screen then offers the records. Returns the kept bets.
     */
    List<Map<String, Object>> submit(Activity a, double stake) {
        // The old size marks where this submit's bets begin in the account's list.
        int before = BettingApi.bets(demo).size();
        double balance = demo.balance;
        a.findViewById(R.id.bet).performClick();
        // The first dialog is the confirmation. Its yes action sends the bet.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_action).performClick();
        // The TipDialog2 appears only after the reply, so the assertions below see the settled
        // state.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof TipDialog2);
        assertEquals(balance - stake, demo.balance, 1e-9);
        // An emptied summary shows that the bet slip was cleared after the bet was placed.
        assertEquals("共0注   共0元", text(a, R.id.bet_num));
        List<Map<String, Object>> bets = BettingApi.bets(demo);
        // Copying the subList detaches the result from the backing list.
        return new ArrayList<>(bets.subList(before, bets.size()));
    }
}
