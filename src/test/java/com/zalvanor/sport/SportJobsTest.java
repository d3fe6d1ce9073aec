/*
 * Tests the sports hall (BaseSportActivity), the match detail and a sports bet through
 * Robolectric. hall logs a new account in, launches the hall twice from a bare Activity and builds
 * the one intent started; every controller goes into screens for tearDown. Views are reached by
 * laying out the decor view, so the current ViewPager page, its RecyclerView rows and the odds
 * grids exist. Popups and dialogs are read from the latest ones Robolectric recorded. Tests wait
 * with idleUntil for answers to change lists, titles, toasts and the account balance, then read
 * the placed bet back from RecordApi.
 */
package com.zalvanor.sport;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.tu.loadingdialog.LoadingDailog;
import com.zalvanor.AppTest;
import com.zalvanor.R;
import com.zalvanor.app.MyApplication;
import com.zalvanor.mvp.record.SportsRecordActivity;
import com.zalvanor.single.UserInfo;
import com.zalvanor.sport.activity.SportBettingDetailActivity;
import com.zalvanor.sport.base.BaseSportActivity;
import com.zalvanor.sport.bean.SportMatchBean;
import com.zalvanor.sport.view.CustomTitleBar;
import com.zalvanor.stub.RecordApi;
import com.zalvanor.stub.StubState;
import com.zalvanor.view.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The sports hall, the match detail and a sports bet, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class SportJobsTest extends AppTest {
    /**
     * Static and never reset, so names run sport1, sport2 and so on across the JVM.
     */
    private static int accounts;
    /**
     * Every screen built here, destroyed in tearDown after the logout state is still held.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private StubState.Account account;

    @After
    public void tearDown() {
        for (ActivityController<?> c : screens) c.pause().stop().destroy();
        UserInfo.getInstance().logout();
        MyApplication.cookiesMap.clear();
    }

    /** Logs a new account (balance 1000) in through the app's login, then opens the hall as the home page's games do. */
    private BaseSportActivity hall(int sport) {
        Application app = RuntimeEnvironment.getApplication();
        account = backend.state.add(new StubState.Account("sport" + ++accounts, "abc12345", 1000));
        loginAs(account.account, account.password);
        // A plain Activity serves only as the context the hall is launched from.
        ActivityController<Activity> home = Robolectric.buildActivity(Activity.class).setup();
        screens.add(home);
        // Cleared so a launch from an earlier test in the same JVM has no bearing on the two calls
        // below.
        BaseSportActivity.startitme = 0;
        BaseSportActivity.launch(home.get(), sport);
        BaseSportActivity.launch(home.get(), sport);
        BaseSportActivity a = open(BaseSportActivity.class);
        // open has consumed the first start; the second launch, issued right after, must have
        // queued nothing.
        assertNull("a double tap opens one hall", shadowOf(app).getNextStartedActivity());
        // The first load of the hall shows 4 games.
        idleUntil(() -> rows(a) == 4);
        return a;
    }

    private <T extends Activity> T open(Class<T> c) {
        // Reads the queue without idling, so the caller must already have let the start happen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(c.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(c, intent);
        screens.add(controller);
        return controller.setup().get();
    }

    /** The current page of a pager, laid out (the pages sit side by side, one width apart). */
    private static View page(Activity a, int pager) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 4000);
        ViewPager vp = a.findViewById(pager);
        for (int i = 0; i < vp.getChildCount(); i++) if (vp.getChildAt(i).getLeft() == vp.getCurrentItem() * vp.getWidth()) return vp.getChildAt(i);
        throw new AssertionError("no page");
    }

    private static RecyclerView list(BaseSportActivity a) {
        return page(a, R.id.vpSport).findViewById(R.id.rvSportBetting);
    }

    private static int rows(BaseSportActivity a) {
        return list(a).getAdapter().getItemCount();
    }

    private static View row(BaseSportActivity a, int i) {
        // null while the row has no holder, such as before the first layout or off screen.
        RecyclerView.ViewHolder h = list(a).findViewHolderForAdapterPosition(i);
        return h == null ? null : h.itemView;
    }

    /** The odds group titles of the first game of the current tab. */
    private static String groups(BaseSportActivity a) {
        // With no first row yet the result is empty, so idleUntil keeps waiting rather than
        // failing.
        View row = row(a, 0);
        ViewGroup odds = row == null ? null : row.findViewById(R.id.llOdds);
        StringBuilder sb = new StringBuilder();
        // Joins the group titles with leading spaces and trims, e.g. three groups give "独赢 让球 大小".
        for (int i = 0; odds != null && i < odds.getChildCount(); i++) sb.append(' ').append(text(odds.getChildAt(i), R.id.tvOddsTitle));
        return sb.toString().trim();
    }

    /** The first odds of the first group of the first game. */
    private static View firstOdds(BaseSportActivity a) {
        // The first game's row, its first odds group, that group's GridView, and the first cell of
        // the grid.
        return ((GridView) ((ViewGroup) row(a, 0).findViewById(R.id.llOdds)).getChildAt(0).findViewById(R.id.gvOdds)).getChildAt(0);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static View popup() {
        // The bet slip, the odds-change explanation and the league picker are all popup windows,
        // read here from the newest one shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String dialogText() {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content);
    }

    /**
     * All three events share one timestamp. The drag goes from y 500 to 200, an upward pull of 300
     * px, dispatched to the list's parent to ask for the next page.
     */
    private static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 200, 0));
    }

    @Test
    public void hallPagesGamesSwitchesTabsAndPlaysAndFiltersLeagues() {
        BaseSportActivity a = hall(BaseSportActivity.FOOTBALL);
        CustomTitleBar bar = a.findViewById(R.id.titleBar);
        // The default title joins the three default plays with &, and the first game then shows
        // those three groups.
        assertEquals("独赢&让球&大小", bar.getTitle());
        idleUntil(() -> groups(a).equals("独赢 让球 大小"));
        assertEquals("曼城 VS 利物浦", text(row(a, 0), R.id.tvTeams));

        pullUp((View) list(a).getParent());
        // The first pull adds a page, taking the list from 4 to 6 games.
        idleUntil(() -> rows(a) == 6);
        pullUp((View) list(a).getParent());
        // The second pull finds nothing more: a toast comes and the count stays at 6.
        idleUntil(() -> "当前暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, rows(a));

        a.findViewById(R.id.select_play).performClick();
        TagFlowLayout plays = a.findViewById(R.id.tagPlayMenu);
        assertEquals(3, plays.getChildCount());
        // Choosing the second of the three plays renames the title, closes the menu and reloads
        // the tab with that play's single group.
        plays.getChildAt(1).performClick();
        assertEquals("波胆", bar.getTitle());
        assertEquals(View.GONE, a.findViewById(R.id.play_way_menu).getVisibility());
        idleUntil(() -> rows(a) == 4 && groups(a).equals("波胆"));

        TabLayout tabs = a.findViewById(R.id.tabSport);
        // Each tab keeps its own play. Tab 1 shows the default title and a different first game,
        // and going back to tab 0 brings back the chosen play.
        tabs.getTabAt(1).select();
        assertEquals("独赢&让球&大小", bar.getTitle());
        idleUntil(() -> rows(a) == 4 && groups(a).equals("独赢 让球 大小"));
        assertEquals("曼城 VS 阿森纳", text(row(a, 0), R.id.tvTeams));
        tabs.getTabAt(0).select();
        assertEquals("波胆", bar.getTitle());

        a.findViewById(R.id.ivSelectKind).performClick();
        View leagues = popup();
        GridView grid = leagues.findViewById(R.id.gvGameKind);
        assertEquals(3, grid.getAdapter().getCount());
        // After tvChooseAll and tvChooseFan, tapping position 1 must leave exactly that league
        // chosen, as the loop checks.
        leagues.findViewById(R.id.tvChooseAll).performClick();
        leagues.findViewById(R.id.tvChooseFan).performClick();
        grid.performItemClick(null, 1, 1);
        for (int i = 0; i < 3; i++) assertEquals(i == 1, ((SportMatchBean) grid.getAdapter().getItem(i)).isChoose());
        leagues.findViewById(R.id.tvChoose).performClick();
        // Confirming filters the list down to 2 games, the second of them in the chosen league.
        idleUntil(() -> rows(a) == 2 && "西甲".equals(text(row(a, 1), R.id.tvLeague)));
    }

    @Test
    public void matchDetailShowsTheGameAndOneTabPerPlay() {
        BaseSportActivity hall = hall(BaseSportActivity.FOOTBALL);
        ((TabLayout) hall.findViewById(R.id.tabSport)).getTabAt(1).select();
        idleUntil(() -> groups(hall).equals("独赢 让球 大小") && text(row(hall, 0), R.id.tvTeams).equals("曼城 VS 阿森纳"));
        row(hall, 0).performClick();
        SportBettingDetailActivity d = open(SportBettingDetailActivity.class);
        View v = d.getWindow().getDecorView();
        assertEquals("曼城", text(v, R.id.tvHomeName));
        assertEquals("阿森纳", text(v, R.id.tvKeName));
        assertEquals("2:1", text(v, R.id.tvGameScore));
        assertEquals("英超", text(v, R.id.tvGameName));
        assertTrue(text(v, R.id.tvGameTime).endsWith("开赛"));

        TabLayout tabs = d.findViewById(R.id.tabSportDetail);
        // One detail tab per play. Tab 0's list holds 3 groups and tab 2's a single group.
        assertEquals(3, tabs.getTabCount());
        assertEquals("波胆", tabs.getTabAt(1).getText().toString());
        assertEquals(3, ((ListView) page(d, R.id.vpDetail).findViewById(R.id.lvDetail)).getAdapter().getCount());
        tabs.getTabAt(2).select();
        ListView totals = page(d, R.id.vpDetail).findViewById(R.id.lvDetail);
        assertEquals(1, totals.getAdapter().getCount());
        assertEquals("总入球", text(totals.getChildAt(0), R.id.tvOddsTitle));

        // Tapping the money view fetches the balance again and shows it with two decimals.
        d.findViewById(R.id.tvMoney).performClick();
        idleUntil(() -> text(v, R.id.tvMoney).equals("1000.00元"));
    }

    @Test
    public void betFromTheHallTakesTheStakeAndShowsInTheSportsRecords() {
        BaseSportActivity a = hall(BaseSportActivity.BASKETBALL);
        // Basketball shows its own three default groups.
        idleUntil(() -> groups(a).equals("独赢 让分 大小"));
        String odds = text(firstOdds(a), R.id.tvOdds);
        firstOdds(a).performClick();
        View slip = popup();
        assertEquals("独赢", text(slip, R.id.tvBettingTitle));
        assertEquals("主胜@" + odds, text(slip, R.id.tvBettingContent));
        slip.findViewById(R.id.tvBetting).performClick();
        // An empty stake is refused with a toast, before any dialog.
        assertEquals("投注金额不能为0", ShadowToast.getTextOfLatestToast());
        ((EditText) slip.findViewById(R.id.etBettingMoney)).setText("100");
        // The possible win is stake × odds in two-decimal form, e.g. odds 1.85 and stake 100 give
        // 185.00.
        assertEquals(new DecimalFormat("0.00").format(100 * Double.parseDouble(odds)), text(slip, R.id.tvWinMoney));

        ImageView accept = slip.findViewById(R.id.ivPeilv);
        // The first tap selects the accept icon. The second tap opens an explanation popup
        // instead, and only its tvChangeSelect puts the default icon back.
        accept.performClick();
        assertEquals(R.mipmap.peilv_select, shadowOf(accept.getDrawable()).getCreatedFromResId());
        accept.performClick();
        View explain = popup();
        assertEquals("不接受赔率下降", text(explain, R.id.tvExplainTitle));
        explain.findViewById(R.id.tvChangeSelect).performClick();
        assertEquals(R.mipmap.peilv_default, shadowOf(accept.getDrawable()).getCreatedFromResId());

        slip.findViewById(R.id.tvBetting).performClick();
        // The confirmation dialog repeats the stake; yes sends the bet, and a success dialog
        // replaces it.
        assertTrue(dialogText().contains("投注金额：100元"));
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_action).performClick();
        idleUntil(() -> dialogText().contains("投注成功"));
        // 1000 − 100 = 900, and the bet is recorded with the sport, the stake and the odds
        // content.
        assertEquals(900, account.balance, 0.001);
        Map<String, Object> bet = RecordApi.sportBets(account).get(0);
        assertEquals("篮球", bet.get("gameType"));
        assertEquals(100.0, bet.get("bettingMoney"));
        assertEquals("独赢 主胜 @" + odds, bet.get("bettingContent"));
        // Cancel on the success dialog leads to the sports records screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_action).performClick();
        assertEquals(SportsRecordActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // A stake over the balance is refused by the server, and the loading dialog goes.
        firstOdds(a).performClick();
        ((EditText) popup().findViewById(R.id.etBettingMoney)).setText("5000");
        // popup() is read again after each step, so the slip used is the one this tap opened.
        popup().findViewById(R.id.tvBetting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_action).performClick();
        idleUntil(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // 5000 is over the remaining 900, so the balance and the record count stay as they were.
        assertEquals(900, account.balance, 0.001);
        assertEquals(1, RecordApi.sportBets(account).size());
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof LoadingDailog && d.isShowing());
    }
}
