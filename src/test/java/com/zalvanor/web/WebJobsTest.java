/*
 * Robolectric tests that open the app's web and game screens the way callers do (start helpers,
 * JumpUtil or list rows) and check the address each WebView loads, the titles and texts shown, and
 * balances, points and wallets in the StubBackend state. Public static helpers log an account in,
 * pop the next started activity from the application shadow and launch it, click a bound list row,
 * and read texts, so other tests can reuse them. A bare host activity is rebuilt before each test.
 * The user and cookie map are cleared after each test so one login does not carry into the next.
 * Screens that fetch data before showing it are awaited through idleUntil with the condition they
 * need.
 */
package com.zalvanor.web;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvanor.AppTest;
import com.zalvanor.R;
import com.zalvanor.app.MyApplication;
import com.zalvanor.app.Url;
import com.zalvanor.commonutil.JumpUtil;
import com.zalvanor.mvp.home.bean.LunboBean;
import com.zalvanor.mvp.login.LoginActivity;
import com.zalvanor.mvp.webview.ActDescActivity;
import com.zalvanor.mvp.webview.AdDescActivity;
import com.zalvanor.mvp.webview.CustomerServiceActivity;
import com.zalvanor.mvp.webview.HelpCneterActivity;
import com.zalvanor.mvp.webview.LuckDrawActivity;
import com.zalvanor.mvp.webview.PreferentialActivitiy;
import com.zalvanor.mvp.webview.RedPackageActivity;
import com.zalvanor.mvp.webview.SingInwebActivity;
import com.zalvanor.mvp.webview.WebActivity;
import com.zalvanor.mvp.webview.adpater.DateAdpater;
import com.zalvanor.mvp.webview.threegame.CrownSportsActivity;
import com.zalvanor.mvp.webview.threegame.EleGameActivity;
import com.zalvanor.mvp.webview.threegame.KaiYuanActivity;
import com.zalvanor.mvp.webview.threegame.PaiListActivity;
import com.zalvanor.mvp.webview.threegame.RealGameActivity;
import com.zalvanor.mvp.webview.threegame.ThreeGameActivity;
import com.zalvanor.single.UserInfo;
import com.zalvanor.stub.StubState;
import com.zalvanor.stub.HomeApi;
import com.zalvanor.stub.WebApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs of the web pages and third-party game screens, from where the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest extends AppTest {

    /** Logs the account in as the app does (login, then the user's data), adding it with 1000 if new. */
    public static StubState.Account login(String account) {
        // The accounts live in the shared StubBackend state, so logins and money changes made here
        // are what the screens later read back.
        StubState state = com.zalvanor.stub.StubBackend.get().state;
        // An account is only created when absent, with password "abc12345" and balance 1000. A
        // repeat call with the same name reuses the stored account, whatever its balance now is.
        if (!state.accounts.containsKey(account)) state.add(new StubState.Account(account, "abc12345", 1000));
        loginAs(account, "abc12345");
        // This is the object stored in the state, so the tests' later reads of balance and data
        // see the changes made when the screens act.
        return state.accounts.get(account);
    }

    /** The next activity the app started, checked to be of the class. */
    public static Intent started(Class<? extends Activity> expected) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each call checks
        // the following start. When nothing was started it gives null and the next line throws
        // NullPointerException.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next activity the app started, launched. */
    public static <T extends Activity> T next(Class<T> expected) {
        // The activity is built from the started intent itself, so its extras reach the new
        // screen.
        return Robolectric.buildActivity(expected, started(expected)).setup().get();
    }

    /** Binds the row at the adapter position and clicks it. */
    public static void clickRow(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created and bound by hand rather than by laying out the list, so this only
        // works when the adapter sets the row's click handling while creating or binding it.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.performClick();
    }

    public static String text(Activity a, int id) {
        // The view must exist and be a TextView, otherwise this throws.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String loadedUrl(Activity a) {
        // Only addresses passed to loadUrl count here; HTML given through loadDataWithBaseURL is
        // read with a separate shadow getter, as in helpRowOpensItsText.
        return shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    static void idleUntilToast(String text) {
        idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen the app opens these pages from. */
    Activity host;

    @Before
    public void openHost() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void logout() {
        // Logging out and clearing cookies after every test keeps a login from reaching the next
        // test's screens.
        UserInfo.getInstance().logout();
        MyApplication.cookiesMap.clear();
    }

    @Test
    public void genericPagesLoadTheirAddresses() {
        // The trends page loads the base address with the lottery code appended, here "CQSSC".
        Intent trends = new Intent(host, WebActivity.class).putExtra("url", Url.bet_lotterys_trends + "CQSSC");
        assertEquals(Url.bet_lotterys_trends + "CQSSC", loadedUrl(Robolectric.buildActivity(WebActivity.class, trends).setup().get()));
        LunboBean.ContentBean banner = new LunboBean.ContentBean();
        banner.setTitleUrl(Url.APP_URL_HEAD + "/rules.html?lotCode=FFC");
        ArrayList<LunboBean.ContentBean> banners = new ArrayList<>();
        banners.add(banner);
        // Banner index 0 opens LunboDetailActivity, which loads that banner's titleUrl under a
        // fixed title.
        JumpUtil.showLunbo(banners, 0, host);
        Activity lunbo = next(com.zalvanor.mvp.webview.LunboDetailActivity.class);
        assertEquals(banner.getTitleUrl(), loadedUrl(lunbo));
        assertEquals("详情", text(lunbo, R.id.lt_main_title));
        AdDescActivity.start(host, Url.APP_URL_HEAD + "/appDownload.html");
        assertEquals(Url.APP_URL_HEAD + "/appDownload.html", loadedUrl(next(AdDescActivity.class)));
    }

    @Test
    public void customerServicePage() {
        CustomerServiceActivity.start(host);
        Activity page = next(CustomerServiceActivity.class);
        assertEquals(Url.BASE_URL + "/customerService.html", loadedUrl(page));
        assertEquals("在线客服", text(page, R.id.lt_main_title));
    }

    @Test
    public void helpRowOpensItsText() {
        HelpCneterActivity help = Robolectric.buildActivity(HelpCneterActivity.class).setup().get();
        RecyclerView list = help.findViewById(R.id.recyclerView);
        // The adapter is set only once the data arrives, so the row count is read after waiting
        // for it.
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        clickRow(list, 1);
        ActDescActivity desc = next(ActDescActivity.class);
        assertEquals("如何提款", text(desc, R.id.lt_main_title));
        // The help text is handed to the WebView as HTML data rather than as an address, so the
        // body is checked for its content.
        assertTrue(shadowOf((WebView) desc.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("绑定银行卡"));
    }

    @Test
    public void promotionRowOpensItsDescription() {
        PreferentialActivitiy.start(host);
        RecyclerView list = next(PreferentialActivitiy.class).findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        clickRow(list, 0);
        assertEquals("每日签到送积分", text(next(ActDescActivity.class), R.id.lt_main_title));
    }

    @Test
    public void wheelDrawsPrizesOntoTheBalanceAndCostsPoints() {
        LuckDrawActivity.start(host);
        Activity guest = next(LuckDrawActivity.class);
        // With nobody logged in the page shows the guest text, and tapping the wheel opens
        // LoginActivity instead of drawing.
        idleUntil(() -> text(guest, R.id.acount).equals("未登录"));
        guest.findViewById(R.id.wheelSurfView2).performClick();
        started(LoginActivity.class);

        StubState.Account a = login("wheel01");
        // A score of 20 pays for exactly two draws at 10 points each: 20 to 10, then to 0, and a
        // third tap is refused.
        a.data.put("score", 20);
        LuckDrawActivity.start(host);
        Activity wheel = next(LuckDrawActivity.class);
        idleUntil(() -> text(wheel, R.id.integral).equals("积分：20"));
        // The winners ticker scrolls without end, which Robolectric's frames never finish: detached, it takes its data but does not move.
        View ticker = wheel.findViewById(R.id.smoothscroll);
        ((ViewGroup) ticker.getParent()).removeView(ticker);
        for (int draw = 1; draw <= 2; draw++) {
            double before = a.balance;
            // Clearing toasts first means the wait below only ends on this draw's own result.
            ShadowToast.reset();
            wheel.findViewById(R.id.wheelSurfView2).performClick();
            idleUntil(() -> {
                // The result appears only after posted delays, so each poll moves the main looper
                // clock on by one second.
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                return ShadowToast.getTextOfLatestToast() != null;
            });
            String prize = ShadowToast.getTextOfLatestToast().replace("恭喜获得：", "");
            // The toast's prize name is looked up in WebApi.PRIZES to find its amount. A name that
            // is not listed gives index -1 and fails the test with an out-of-bounds error.
            double won = WebApi.PRIZE_MONEY[WebApi.PRIZES.indexOf(prize)];
            assertEquals(before + won, a.balance, 0.001);
            assertEquals("积分：" + (20 - 10 * draw), text(wheel, R.id.integral));
        }
        // The sum shows the account's prizeSum as Java prints a double, for example "累计中奖：5.0元",
        // and 0.0 when nothing is stored.
        assertEquals("累计中奖：" + a.data.getOrDefault("prizeSum", 0.0) + "元", text(wheel, R.id.prize_sum));
        // The ticker's adapter reports 0 rows when no wins are recorded and Integer.MAX_VALUE
        // otherwise, which is how it scrolls without end.
        assertEquals(WebApi.wins.isEmpty() ? 0 : Integer.MAX_VALUE, ((RecyclerView) ticker.findViewById(R.id.rvNews)).getAdapter().getItemCount());
        wheel.findViewById(R.id.wheelSurfView2).performClick();
        idleUntilToast("积分不足，每次抽奖需10积分");
    }

    @Test
    public void redPacketOpensOncePerDay() {
        StubState.Account a = login("red01");
        RedPackageActivity.start(host);
        Activity page = next(RedPackageActivity.class);
        // One red packet is allowed per day; opening it drops the count to 0.
        idleUntil(() -> text(page, R.id.count).equals("今日还可拆 1 个红包"));
        page.findViewById(R.id.open).performClick();
        idleUntil(() -> text(page, R.id.count).equals("今日还可拆 0 个红包"));
        assertEquals("恭喜获得 " + a.data.get("redPacketMoney") + " 元", text(page, R.id.money));
        // The login creates the account at 1000, so the balance must be exactly 1000 plus the
        // stored redPacketMoney.
        assertEquals(1000 + (Double) a.data.get("redPacketMoney"), a.balance, 0.001);
        page.findViewById(R.id.open).performClick();
        idleUntilToast("今日红包已领完");
    }

    @Test
    public void signInMarksTodayOnTheMonthGridOnce() {
        StubState.Account a = login("sign01");
        Activity page = Robolectric.buildActivity(SingInwebActivity.class).setup().get();
        idleUntil(() -> text(page, R.id.days).equals("本月已签到 0 天"));
        page.findViewById(R.id.sign).performClick();
        idleUntilToast("签到成功，积分+10");
        assertEquals("本月已签到 1 天", text(page, R.id.days));
        DateAdpater grid = (DateAdpater) ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter();
        // Sign days are kept as two-digit strings, so day 5 of the month must appear as "05".
        assertTrue(grid.getSignDays().contains(String.format("%02d", LocalDate.now().getDayOfMonth())));
        // One sign-in adds 10 points to a new account with no score.
        assertEquals(10, a.data.get("score"));
        page.findViewById(R.id.sign).performClick();
        idleUntilToast("今日已签到");
    }

    @Test
    public void cardGameListOpensAGameWithItsTransfer() {
        StubState.Account a = login("game01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaiListActivity.class)
                .putExtra("code", "ky").putExtra("title", "开元棋牌");
        PaiListActivity list = Robolectric.buildActivity(PaiListActivity.class, intent).setup().get();
        RecyclerView games = list.findViewById(R.id.recyclerView);
        idleUntil(() -> games.getAdapter() != null);
        // The ky list has four games; row 1 opens KaiYuanActivity, whose address carries gameId
        // 720.
        assertEquals(4, games.getAdapter().getItemCount());
        clickRow(games, 1);
        KaiYuanActivity game = next(KaiYuanActivity.class);
        idleUntil(() -> loadedUrl(game) != null);
        assertEquals(Url.BASE_URL + "/game.html?code=ky&gameId=720", loadedUrl(game));
        game.findViewById(R.id.dragFloatActionButton).performClick();
        // The float button opens a transfer dialog, whose fields are found through its window's
        // decor view.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) dialog.findViewById(R.id.content)).setText("50");
        dialog.findViewById(R.id.yes_action).performClick();
        idleUntilToast("转入成功");
        // Moving 50 into the ky wallet takes it from the 1000 balance, which leaves 950 there and
        // 50 in the wallet.
        assertEquals(950, a.balance, 0.001);
        assertEquals(50, HomeApi.wallets(a).get("ky"), 0.001);
    }

    @Test
    public void electronicLiveSportsAndPlatformGameScreens() {
        login("game02");
        EleGameActivity.start(host, Url.BASE_URL + "/game.html?code=pt", "pt");
        // The electronic game page loads the address it was given, unchanged.
        assertEquals(Url.BASE_URL + "/game.html?code=pt", loadedUrl(next(EleGameActivity.class)));
        RealGameActivity.start(host, "ag", "AG真人", -1);
        Activity live = next(RealGameActivity.class);
        assertEquals("AG真人", text(live, R.id.lt_main_title));
        // The live screen fetches before loading and puts the gameId -1 into the address as text,
        // hence the wait.
        idleUntil(() -> (Url.BASE_URL + "/game.html?code=ag&gameId=-1").equals(loadedUrl(live)));
        ThreeGameActivity.start(host, "bbin");
        Activity three = next(ThreeGameActivity.class);
        // Started without a game id, the screen's address ends with an empty gameId parameter.
        idleUntil(() -> (Url.BASE_URL + "/game.html?code=bbin&gameId=").equals(loadedUrl(three)));
        CrownSportsActivity.start(host, "hgty");
        // Sports loads the fixed Url.Crown_Sports address, and the code passed in does not appear
        // in it.
        assertEquals(Url.Crown_Sports, loadedUrl(next(CrownSportsActivity.class)));
    }
}
