/*
 * Tests of the bet-record screens, fed either by bets added to the stub's per-account list or by
 * the records seeded for demo01. rows returns -1 until the list has an adapter and is visible, so
 * idleUntil can tell a list that is not loaded yet from one that has loaded but is empty. query
 * waits for the first load, widens the start date and queries again, and the totals in the header
 * are checked as text. Money totals appear with two decimals after a label.
 */
package com.zalvanor.user;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.mvp.home.HomeActivity3;
import com.zalvanor.mvp.record.ElectronicsLotteryRecordActivity;
import com.zalvanor.mvp.record.LHCLotteryRecordActivity;
import com.zalvanor.mvp.record.LotteryRecordActivity;
import com.zalvanor.mvp.record.SportsRecordActivity;
import com.zalvanor.mvp.record.ThreeLotteryRecordActivity;
import com.zalvanor.mvp.record.details.LotteryRecorDetailsActivity;
import com.zalvanor.stub.BettingApi;
import com.zalvanor.view.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The bet records: from the bets the backend holds and its seeded game records. */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest extends UserTestBase {

    /**
     * Builds a bet with the fields the record screens read. orderId is made unique from nanoTime
     * so a test can find one particular bet again, and createTime is the current moment. The bet
     * goes into the list of the logged-in account, so login must come first.
     */
    private void bet(String lotCode, int status, double money, double win) {
        Map<String, Object> bet = new HashMap<>();
        bet.put("orderId", "T" + System.nanoTime());
        bet.put("lotCode", lotCode);
        bet.put("lotName", lotCode);
        bet.put("playName", "定位胆");
        bet.put("qiHao", "20240101001");
        bet.put("haoMa", "1,2,3");
        bet.put("buyMoney", money);
        bet.put("winMoney", win);
        bet.put("status", status);
        bet.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        BettingApi.bets(account).add(bet);
    }

    private static int rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // -1 means not loaded or hidden; 0 means loaded but empty.
        return list.getAdapter() == null || list.getVisibility() != View.VISIBLE ? -1 : list.getAdapter().getItemCount();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** After the first load, queries from 2000-01-01 on, so the seeded records fall in the range at any hour. */
    private static void query(Activity a) {
        // A non-empty bet total shows the first load has finished, so the query below cannot race
        // it.
        idleUntil(() -> text(a, R.id.betting).length() > 0);
        ((TextView) a.findViewById(R.id.start_time)).setText("2000-01-01");
        a.findViewById(R.id.query).performClick();
    }

    /**
     * A drag from y=500 up to y=200, with all events at one timestamp, fed straight to the view to
     * trigger the refresh layout's load-more.
     */
    private static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    @Test
    public void lotteryRecordsLoadMoreOnPullAndOpenABetsDetail() {
        login();
        // 25 bets, with status cycling 1, 2, 3, 4 through i % 4. The first page shows 20 rows and
        // the pull brings in the remaining 5.
        for (int i = 0; i < 25; i++) bet("CQSSC", 1 + i % 4, 10, 0);
        Activity records = launch(LotteryRecordActivity.class);
        idleUntil(() -> rows(records) == 20);
        // A height of 20000 lets every row lay out on screen at once.
        layout(records.getWindow().getDecorView(), 20000);
        pullUp(records.findViewById(R.id.smartRefreshLayout));
        idleUntil(() -> rows(records) == 25);

        layout(records.getWindow().getDecorView(), 20000);
        drain();
        ((RecyclerView) records.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        LotteryRecorDetailsActivity detail = (LotteryRecorDetailsActivity) next();
        assertTrue(text(detail, R.id.number).contains((String) BettingApi.bets(account).get(24).get("orderId")));
    }

    @Test
    public void markSixRecordsFilterByStateAndSumTheBets() {
        login();
        // Only the two LHC bets are listed. Bets 10 + 20 = 30, wins 0 + 40 = 40, profit 40 − 30 =
        // 10; the CQSSC bet is excluded.
        bet("LHC", 1, 10, 0);
        bet("LHC", 2, 20, 40);
        bet("CQSSC", 2, 5, 10);
        LHCLotteryRecordActivity records = launch(LHCLotteryRecordActivity.class);
        idleUntil(() -> rows(records) == 2);
        assertEquals("投注:30.00", text(records, R.id.betting));
        assertEquals("中奖:40.00", text(records, R.id.prize));
        assertEquals("盈亏:10.00", text(records, R.id.profit));
        ((AppCompatSpinner) records.findViewById(R.id.lottery_state)).setSelection(2);
        query(records);
        idleUntil(() -> rows(records) == 1);
        assertEquals("投注:20.00", text(records, R.id.betting));
    }

    @Test
    public void sportsRecordsFilterByBallTypeWithTotals() {
        // Uses demo01's seeded records: wins of 195 and a profit of 95 mean a bet of 100.
        login(backend.state.accounts.get("demo01"));
        Activity records = launch(SportsRecordActivity.class);
        query(records);
        idleUntil(() -> rows(records) == 1 && text(records, R.id.prize).equals("中奖:195.00"));
        assertEquals("盈亏:95.00", text(records, R.id.profit));
        ((AppCompatSpinner) records.findViewById(R.id.type)).setSelection(2);
        query(records);
        idleUntil(() -> text(records, R.id.betting).equals("投注:0.00"));
    }

    @Test
    public void gameRecordsShowTheirTotalsAndOpenTheOrder() {
        login(backend.state.accounts.get("demo01"));
        ThreeLotteryRecordActivity three = launch(ThreeLotteryRecordActivity.class);
        query(three);
        idleUntil(() -> rows(three) == 2);
        // The two seeded game rows add up to a valid bet of 150.
        assertEquals("有效投注:150.00", text(three, R.id.real_betting));
        ((AppCompatSpinner) three.findViewById(R.id.type)).setSelection(2);
        query(three);
        idleUntil(() -> rows(three) == 1);
        // Clears the queue so nextIntent returns the detail screen the row click starts; that
        // screen is only checked by class name and never launched.
        drain();
        layout(three);
        ((RecyclerView) three.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(nextIntent().getComponent().getClassName().endsWith("ThreeRecordDetailActivity"));
    }

    @Test
    public void electronicRecordsOpenFromTheUserCentreAndFilterByType() {
        login(backend.state.accounts.get("demo01"));
        HomeActivity3 home = launch(HomeActivity3.class);
        ((BottomBar) home.findViewById(R.id.bottomBar)).setCurrentItem(3);
        idleUntil(() -> home.findViewById(R.id.layout7) != null);
        click(home, R.id.layout7);
        // The click opens a dialog whose view is a RecyclerView of five record kinds; position 4
        // opens the electronic records.
        RecyclerView kinds = (RecyclerView) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        idleUntil(() -> kinds.getAdapter().getItemCount() == 5);
        // The dialog list is laid out by hand so its rows have view holders.
        layout(kinds, 1600);
        drain();
        kinds.findViewHolderForAdapterPosition(4).itemView.performClick();
        Activity ele = next();
        assertTrue(ele instanceof ElectronicsLotteryRecordActivity);
        query(ele);
        idleUntil(() -> rows(ele) == 1);
        // One seeded row with a win of 60; type position 2 then matches nothing and the bet total
        // is 0.00.
        assertEquals("中奖:60.00", text(ele, R.id.prize));
        ((AppCompatSpinner) ele.findViewById(R.id.type)).setSelection(2);
        query(ele);
        idleUntil(() -> text(ele, R.id.betting).equals("投注:0.00"));
    }
}
