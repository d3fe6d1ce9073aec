/*
 * Drives each job of the home area through its screens, as a user would, against the stub backend
 * that HomeTestBase provides. Each test logs in when the job needs it and launches a home screen.
 * It switches the bottom bar to a page, waits with idleUntil until the backend's data is shown,
 * then clicks rows or buttons. It checks the intent that was started, or the stub state that
 * changed, such as balances, wallets and bets. Tests that change a static stub setting restore it
 * in finally. The helpers read text, find the betting popup's list and find shown option buttons
 * in the long-dragon dialog.
 */
package com.zalvanor.home;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.app.MyApplication;
import com.zalvanor.betting.lhc.LHCBetingActivity;
import com.zalvanor.betting.shishicai.ShiShiCaiBettingActivity;
import com.zalvanor.mvp.details.OpenPrizedetailsActivity;
import com.zalvanor.mvp.details.adapter.OPenPrizeDetailsLHCAdapter;
import com.zalvanor.mvp.home.HomeActivity;
import com.zalvanor.mvp.home.HomeActivity3;
import com.zalvanor.mvp.home.QRCodeListActivity;
import com.zalvanor.mvp.home.SplashActivity;
import com.zalvanor.mvp.home.fragment.HomeActFragment2;
import com.zalvanor.mvp.home.fragment.HomeBettingFragment;
import com.zalvanor.mvp.home.fragment.HomeOpenPrizeFragmenrt;
import com.zalvanor.mvp.home.fragment.HomeThreeMainFragment;
import com.zalvanor.mvp.home.fragment.HomeUserCenterFragment;
import com.zalvanor.mvp.home.longzhushou.LongDialog;
import com.zalvanor.mvp.login.LoginActivity;
import com.zalvanor.mvp.webview.AdDescActivity;
import com.zalvanor.mvp.webview.LunboDetailActivity;
import com.zalvanor.mvp.webview.PreferentialActivitiy;
import com.zalvanor.mvp.webview.threegame.PaiListActivity;
import com.zalvanor.recharge.RechargeActivity;
import com.zalvanor.single.UserInfo;
import com.zalvanor.stub.BettingApi;
import com.zalvanor.stub.HomeApi;
import com.zalvanor.utilcode.util.SPUtils;
import com.zalvanor.view.BottomBar;
import com.zalvanor.view.dialog.HomeTipDialog;
import com.zalvanor.view.dialog.TipDialog;
import com.zalvanor.mvp.update.UpVersion;
import com.zalvanor.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per job of the home area, each reached the way a user reaches it. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest extends HomeTestBase {

    static String text(View root, int id) {
        // Throws ClassCastException if the view with this id is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static RecyclerView popupList() {
        // Waits until the latest popup window is showing, then returns the betting list inside it.
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rvBettingItem);
    }

    @Test
    public void homePageShowsItsPartsAndOpensLotteriesGamesAndTheBanner() {
        login();
        HomeActivity3 home = launch(HomeActivity3.class);
        View page = fragment(home, HomeThreeMainFragment.class).getView();
        RecyclerView tabs = page.findViewById(R.id.tabs);
        // The page is ready only once all six tabs, the welcome marquee, the 1000.00 balance and
        // the home tip dialog have all appeared.
        idleUntil(() -> tabs.getAdapter().getItemCount() == 6 && text(page, R.id.marquee).contains("欢迎光临")
                && text(page, R.id.tv_balance).equals("1000.00元") && shown(HomeTipDialog.class) != null);
        assertEquals(View.VISIBLE, page.findViewById(R.id.register).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.red_pack).getVisibility());

        // The banner's first child holds the pages. Clicking the first page opens the promo URL
        // the stub serves.
        ViewGroup pager = (ViewGroup) ((ViewGroup) page.findViewById(R.id.bgabanner)).getChildAt(0);
        idleUntil(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        assertEquals(backend.root + "/promo/1.html", started(LunboDetailActivity.class).getStringExtra("url"));

        // Tab 4 opens a popup of lotteries, and its first row opens CQSSC betting. Tab 3 opens the
        // game list, whose first row is ky.
        clickRow(tabs, 4);
        clickRow(popupList(), 0);
        assertEquals("CQSSC", started(ShiShiCaiBettingActivity.class).getStringExtra("code"));
        clickRow(tabs, 3);
        clickRow(popupList(), 0);
        assertEquals("ky", started(PaiListActivity.class).getStringExtra("code"));
        page.findViewById(R.id.llRecharge).performClick();
        started(RechargeActivity.class);
    }

    @Test
    public void drawResultsListEveryLotteryAndOpenItsHistory() {
        // Draw results are shown without a login.
        HomeActivity3 home = launch(HomeActivity3.class);
        ((BottomBar) home.findViewById(R.id.bottomBar)).setCurrentItem(1);
        RecyclerView list = fragment(home, HomeOpenPrizeFragmenrt.class).getView().findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == BettingApi.lotteries.size());
        // Index of LHC in the stub's lottery list, checked on the next line before it is used.
        int lhc = 6;
        assertEquals("LHC", BettingApi.lotteries.get(lhc).get("code"));
        clickRow(list, lhc);
        Intent intent = started(OpenPrizedetailsActivity.class);
        assertEquals(6, intent.getIntExtra("lotGroup", 0));

        // Cleared so that the wait for 49 entries shows the details screen filled the map itself.
        MyApplication.LHCMap.clear();
        OpenPrizedetailsActivity details = launch(OpenPrizedetailsActivity.class, intent);
        RecyclerView history = details.findViewById(R.id.recyclerView);
        idleUntil(() -> history.getAdapter().getItemCount() == 10 && MyApplication.LHCMap.size() == 49);
        assertTrue(history.getAdapter() instanceof OPenPrizeDetailsLHCAdapter);
        assertEquals("香港六合彩", text(details.getWindow().getDecorView(), R.id.lt_main_title));
        details.findViewById(R.id.betting).performClick();
        assertEquals("LHC", started(LHCBetingActivity.class).getStringExtra("code"));
        // Going to the bet screen also finishes the details screen.
        assertTrue(details.isFinishing());
    }

    @Test
    public void interactiveCentreOpensPromotionsShowsUnreadAndStationQrCodes() {
        login();
        Map<String, Object> unread = new HashMap<>();
        // A message with status 1 counts as unread and makes the page show its new-message tip.
        unread.put("status", 1);
        account.data.put("messages", Collections.singletonList(unread));
        HomeActivity3 home = launch(HomeActivity3.class);
        ((BottomBar) home.findViewById(R.id.bottomBar)).setCurrentItem(2);
        View page = fragment(home, HomeActFragment2.class).getView();
        idleUntil(() -> text(page, R.id.msg_tip).equals("你有新消息!") && page.findViewById(R.id.code_action).getVisibility() == View.VISIBLE);
        page.findViewById(R.id.act_item).performClick();
        started(PreferentialActivitiy.class);

        page.findViewById(R.id.code_action).performClick();
        QRCodeListActivity qr = launch(QRCodeListActivity.class, started(QRCodeListActivity.class));
        RecyclerView codes = qr.findViewById(R.id.recyclerView);
        // The stub offers two station QR codes.
        assertEquals(2, codes.getAdapter().getItemCount());
        // The row is clicked before it is read, which lays the list out so the row has a view
        // holder.
        clickRow(codes, 0);
        View row = codes.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("官方微信", text(row, R.id.name));
        // A long press on the code image saves it and shows a toast.
        row.findViewById(R.id.icon).performLongClick();
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void userCentreNeedsLoginThenShowsAccountAndLogsOut() {
        // Without a login, choosing the user-centre tab starts the login screen.
        HomeActivity3 home = launch(HomeActivity3.class);
        BottomBar bar = home.findViewById(R.id.bottomBar);
        bar.setCurrentItem(3);
        started(LoginActivity.class);

        // Going back to tab 0 first means the later switch to 3 is a new selection after login.
        bar.setCurrentItem(0);
        login();
        bar.setCurrentItem(3);
        View page = fragment(home, HomeUserCenterFragment.class).getView();
        idleUntil(() -> text(page, R.id.balance).equals("1000.00元") && text(page, R.id.vip).equals("VIP0"));
        assertEquals(account.account, text(page, R.id.name));
        // A click masks the balance, and a second click shows it again.
        page.findViewById(R.id.balance).performClick();
        assertEquals("******", text(page, R.id.balance));
        page.findViewById(R.id.balance).performClick();

        page.findViewById(R.id.logout).performClick();
        shown(TipDialog.class).findViewById(R.id.yes_action).performClick();
        started(LoginActivity.class);
        assertFalse(UserInfo.getInstance().isLogin());
        assertEquals(0, bar.getCurrentItemPosition());
    }

    @Test
    public void gameScreenMovesTheBalanceToItsWalletAndBack() {
        login();
        HomeActivity3 home = launch(HomeActivity3.class);
        Intent game = new Intent(home, PaiListActivity.class).putExtra("code", "ky").putExtra("title", "开元棋牌");
        // The first game loads the switches, then still moves the balance to its wallet.
        ActivityController<PaiListActivity> first = controller(PaiListActivity.class, game);
        // The wait covers three things: the game codes load, ky is among them, and the whole 1000
        // moves from the account to the ky wallet.
        idleUntil(() -> home.getThreeList().contains("ky") && account.balance == 0 && Double.valueOf(1000).equals(HomeApi.wallets(account).get("ky")));
        close(first);
        // Closing the game screen moves the wallet's balance back and leaves no wallets.
        idleUntil(() -> account.balance == 1000 && HomeApi.wallets(account).isEmpty());
    }

    @Test
    public void longDragonHelperBetsOnAPickedOption() {
        login();
        HomeActivity old = launch(HomeActivity.class);
        View page = fragment(old, HomeBettingFragment.class).getView();
        page.findViewById(R.id.menu0).performClick();
        Dialog dialog = shown(LongDialog.class);
        // The home page under the dialog is hidden, so its winners ticker stops scrolling while the clock runs.
        ((BottomBar) old.findViewById(R.id.bottomBar)).setCurrentItem(2);
        // Moves the clock forward one second on each check until an option button is shown.
        idleUntil(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return select(dialog) != null;
        });
        select(dialog).performClick();
        ((EditText) dialog.findViewById(R.id.value)).setText("10");
        dialog.findViewById(R.id.submit).performClick();
        // The account starts at 1000, so one bet of 10 leaves 990.
        idleUntil(() -> account.balance == 990);
        List<Map<String, Object>> bets = BettingApi.bets(account);
        assertEquals(1, bets.size());
        assertEquals(BettingApi.lotteries.get(0).get("code"), bets.get(0).get("lotCode"));
    }

    /** The first option button shown in the long-dragon dialog. */
    static View select(Dialog dialog) {
        // Returns null while no option is shown yet, which keeps the wait above polling.
        List<View> found = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), found);
        return found.isEmpty() ? null : found.get(0);
    }

    static void collect(View v, List<View> out) {
        // Collects select1 views that are on screen, depth first, so the first found is the first
        // in layout order.
        if (v.getId() == R.id.select1 && v.isShown()) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() {
        // One above the version the stub normally reports, so the app offers an update. The
        // finally block restores 236.
        HomeApi.appVersion = 237;
        try {
            launch(HomeActivity3.class);
            idleUntil(() -> shown(TipDialog.class) != null);
            shown(TipDialog.class).findViewById(R.id.yes_action).performClick();
            // The next started intent of any kind, here the installer view of the downloaded
            // package.
            Intent install = started();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertTrue(new File(FileUtils.createAppStoragePath("apk"), "update.apk").length() > 0);
            // The download flag is cleared once the download finishes.
            assertFalse(UpVersion.isDownloading);
        } finally {
            HomeApi.appVersion = 236;
        }
    }

    @Test
    public void homeKeepsTheSplashAdForTheNextStart() {
        SPUtils sp = SPUtils.getInstance("app_set_name");
        // Cleared so that the wait below shows home itself stored the ad's name.
        sp.put("start_ad", "");
        launch(HomeActivity3.class);
        idleUntil(() -> sp.getString("start_ad").equals("startup.png"));
        // The ad image is saved in the cache dir under the name stored in start_ad.
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "startup.png").exists());
        SplashActivity splash = launch(SplashActivity.class);
        splash.findViewById(R.id.launch).performClick();
        // The splash's own domain lookup may already have sent it home: the ad page is the one after.
        Intent ad = started();
        while (!AdDescActivity.class.getName().equals(ad.getComponent().getClassName())) ad = started();
        assertEquals(backend.root + "/promo/ad.html", ad.getStringExtra("url"));
    }
}
