/*
 * Checks the rules the home jobs rest on, each against the stub backend. The splash either logs
 * the saved account in or asks for a login. A posted login event fills the unread badge. The old
 * home's buttons select tabs, and the record-kind dialog lists only the kinds switched on. Game
 * tiles are grouped, the lottery hall splits its lists with countdowns, and announcements are
 * listed. Tests that change a stub switch restore it in finally. child waits until a parent
 * fragment has added a matching child with a view.
 */
package com.zalvanor.home;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.mvp.home.HomeActivity;
import com.zalvanor.mvp.home.HomeActivity3;
import com.zalvanor.mvp.home.SplashActivity;
import com.zalvanor.betting.shishicai.ShiShiCaiBettingActivity;
import com.zalvanor.mvp.home.downtime.KHomePurchaseFragment;
import com.zalvanor.mvp.home.fragment.BettingItemFragment2;
import com.zalvanor.mvp.home.fragment.HomeBettingFragment;
import com.zalvanor.mvp.home.fragment.PurchaseItemFragment;
import com.zalvanor.mvp.home.fragment.TabFragment;
import com.zalvanor.mvp.home.fragment.HomeUserCenterFragment;
import com.zalvanor.mvp.login.LoginActivity;
import com.zalvanor.mvp.login.LoginSuccessEvent;
import com.zalvanor.mvp.record.LHCLotteryRecordActivity;
import com.zalvanor.single.UserInfo;
import com.zalvanor.stub.CoreApi;
import com.zalvanor.stub.HomeApi;
import com.zalvanor.stub.StubState;
import com.zalvanor.util.DES;
import com.zalvanor.utilcode.util.SPUtils;
import com.zalvanor.view.BottomBar;
import com.zalvanor.view.dialog.HomeSpecialDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules the home jobs rest on: the splash's auto-login, the unread badge, tab joins, record kinds. */
@RunWith(RobolectricTestRunner.class)
public class HomeRulesTest extends HomeTestBase {

    @Test
    public void splashLogsTheSavedAccountInOrAsksForALogin() {
        // With toLoginView on, the splash with no saved account sends the user to login; the
        // finally block turns it back off.
        CoreApi.switches.put("toLoginView", "on");
        try {
            SPUtils saved = SPUtils.getInstance("app_user_info_name");
            // An empty saved name means there is no account to log in.
            saved.put("login_user_name", "");
            launch(SplashActivity.class);
            assertTrue(started(LoginActivity.class).getBooleanExtra("jumpToMain", false));

            StubState.Account a = backend.state.add(new StubState.Account("homesaved", "abc12345", 1000));
            saved.put("login_user_name", a.account);
            // Saved encrypted with the key the app reads it with, so the splash can log this
            // account in and go home.
            saved.put("login_user_pwd", DES.encryptDES("abc12345", "88888888"));
            launch(SplashActivity.class);
            started(HomeActivity3.class);
            assertEquals(a.account, UserInfo.getInstance().getLoginUserInfoBean().getContent().getAccount());
        } finally {
            CoreApi.switches.put("toLoginView", "off");
        }
    }

    @Test
    public void loginShowsTheUnreadCountOnTheUserCentreTab() {
        // Home is launched before login, so the badge can only come from the event posted below.
        HomeActivity3 home = launch(HomeActivity3.class);
        login();
        account.data.put("messages", Collections.singletonList(Collections.singletonMap("status", 1)));
        EventBus.getDefault().post(new LoginSuccessEvent());
        // The unread badge on the user-centre tab, item 3 of the bottom bar.
        TextView badge = ((BottomBar) home.findViewById(R.id.bottomBar)).getItem(3).findViewById(R.id.tab_unread);
        idleUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
    }

    @Test
    public void oldHomeDepositButtonSelectsTheUserCentreTab() {
        login();
        HomeActivity old = launch(HomeActivity.class);
        fragment(old, HomeBettingFragment.class).getView().findViewById(R.id.menu1).performClick();
        // On the old home the deposit button selects tab 4, its user-centre tab.
        assertEquals(4, ((BottomBar) old.findViewById(R.id.bottomBar)).getCurrentItemPosition());
        fragment(old, HomeUserCenterFragment.class);
    }

    @Test
    public void betRecordsOfferOnlyTheKindsSwitchedOn() {
        // With egame switched off, the dialog lists four kinds; the finally block clears the
        // switch.
        HomeApi.recordsOff.add("egame");
        try {
            login();
            HomeActivity3 home = launch(HomeActivity3.class);
            ((BottomBar) home.findViewById(R.id.bottomBar)).setCurrentItem(3);
            View page = fragment(home, HomeUserCenterFragment.class).getView();
            page.findViewById(R.id.layout7).performClick();
            // The record kinds are offered in the latest alert dialog, whose view is the list.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            RecyclerView kinds = (RecyclerView) shadowOf(dialog).getView();
            idleUntil(() -> kinds.getAdapter().getItemCount() == 4);
            // Row 1 opens the LHC records.
            clickRow(kinds, 1);
            started(LHCLotteryRecordActivity.class);
        } finally {
            HomeApi.recordsOff.clear();
        }
    }

    @Test
    public void oldHomeGamePagerGroupsTheLotteriesIntoTilesThatOpen() {
        login();
        HomeActivity old = launch(HomeActivity.class);
        Fragment tabs = child(fragment(old, HomeBettingFragment.class), TabFragment.class);
        RecyclerView grid = child(tabs, BettingItemFragment2.class).getView().findViewById(R.id.recyclerView);
        // Nine tiles while the groups are closed.
        idleUntil(() -> grid.getAdapter().getItemCount() == 9);
        grid.setItemAnimator(null); // the test's clock stands still, so animations would never end
        // Opening the first group adds three tiles: 9 plus 3 gives 12. Row 3 is then a lottery
        // that opens CQSSC.
        clickRow(grid, 0);
        assertEquals(12, grid.getAdapter().getItemCount());
        clickRow(grid, 3);
        assertEquals("CQSSC", started(ShiShiCaiBettingActivity.class).getStringExtra("code"));
    }

    @Test
    public void oldHomeLotteryHallSplitsHighAndLowFrequencyWithCountdowns() {
        HomeActivity old = launch(HomeActivity.class);
        ((BottomBar) old.findViewById(R.id.bottomBar)).setCurrentItem(1);
        Fragment hall = fragment(old, KHomePurchaseFragment.class);
        // Expected row counts of the hall's lists at positions 0, 1 and 2.
        int[] sizes = {11, 9, 2};
        for (int i = 0; i < 3; i++) {
            // Copied into an effectively final local for use inside the lambdas.
            int position = i;
            RecyclerView list = child(hall, PurchaseItemFragment.class, f -> f.getArguments().getInt("position") == position)
                    .getView().findViewById(R.id.recyclerView);
            idleUntil(() -> list.getAdapter().getItemCount() == sizes[position]);
        }
        RecyclerView all = child(hall, PurchaseItemFragment.class, f -> f.getArguments().getInt("position") == 0).getView().findViewById(R.id.recyclerView);
        // Moves the clock one second so the countdowns have been drawn.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        clickRow(all, 0);
        // The countdown reads as hh:mm:ss.
        assertTrue(((TextView) all.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.time)).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        started(ShiShiCaiBettingActivity.class);
    }

    @Test
    public void announcementsShowEveryEntryUnlessTheStyleIsOne() {
        // With a style other than one, every entry is listed: two here. The finally block restores
        // "one".
        HomeApi.noticeStyle = "more";
        try {
            launch(HomeActivity3.class);
            idleUntil(() -> shown(HomeSpecialDialog.class) != null);
            RecyclerView rows = shown(HomeSpecialDialog.class).findViewById(R.id.rvDialog);
            assertEquals(2, rows.getAdapter().getItemCount());
            clickRow(rows, 0);
            View row = rows.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("系统公告", ((TextView) row.findViewById(R.id.tvTitle)).getText().toString());
            // Clicking a title expands it, showing one content view.
            row.findViewById(R.id.llTitle).performClick();
            assertEquals(1, ((ViewGroup) row.findViewById(R.id.rlContent)).getChildCount());
        } finally {
            HomeApi.noticeStyle = "one";
        }
    }

    /** The child fragment of class c (matching test) that parent has added, once it is there. */
    @SafeVarargs
    static <F extends Fragment> F child(Fragment parent, Class<F> c, Predicate<F>... test) {
        List<F> found = new ArrayList<>();
        // Checks again on each idle, and only fragments that already have a view count.
        // found.get(0) is the first match in the manager's list order.
        idleUntil(() -> {
            for (Fragment f : parent.getChildFragmentManager().getFragments()) {
                // Only the first predicate passed is used, and with none, any fragment of class c
                // matches.
                if (c.isInstance(f) && f.getView() != null && (test.length == 0 || test[0].test(c.cast(f)))) found.add(c.cast(f));
            }
            return !found.isEmpty();
        });
        return found.get(0);
    }
}
