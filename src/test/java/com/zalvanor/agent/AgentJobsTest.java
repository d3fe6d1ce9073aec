/*
 * Drives each agent screen as a user would, with demo01 logged in before every test. Each test
 * launches a screen through AgentTestBase.launch, clicks views by id, and asserts on texts read
 * from laid-out list rows, toasts and dialogs. When a click starts another activity, next()
 * follows it. Expectations rest on the accounts held in backend.state. Some tests read that state
 * directly and one changes a balance and sets it back, so the tests share data with the server
 * side of the run.
 */
package com.zalvanor.agent;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.mvp.agent.AgentBettingRecordActivity;
import com.zalvanor.mvp.agent.AgentMemberManagerActivity;
import com.zalvanor.mvp.agent.AgentNextAccountActivity;
import com.zalvanor.mvp.agent.AgentReportActivity;
import com.zalvanor.mvp.agent.BackPointListActivity;
import com.zalvanor.mvp.agent.NextMemberActivity;
import com.zalvanor.mvp.agent.PerformanceDrawingActivity;
import com.zalvanor.mvp.agent.fragment.AgentBettingDetailFragment;
import com.zalvanor.mvp.agent.fragment.InvitationCodeFragment;
import com.zalvanor.mvp.balance.BalanceBaoActivity;
import com.zalvanor.mvp.balance.BalanceBaoInActivity;
import com.zalvanor.mvp.home.HomeActivity3;
import com.zalvanor.mvp.record.details.LotteryRecorDetailsActivity;
import com.zalvanor.stub.StubState;
import com.zalvanor.view.BottomBar;
import com.zalvanor.view.dialog.HomeTipDialog;
import com.zalvanor.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agent tools, each opened as the user centre opens it, for the seed agent demo01. */
@RunWith(RobolectricTestRunner.class)
public class AgentJobsTest extends AgentTestBase {

    @Before
    public void agent() {
        login("demo01");
    }

    @Test
    public void agentExplanationFromTheUserCentre() {
        HomeActivity3 home = launch(HomeActivity3.class);
        ((BottomBar) home.findViewById(R.id.bottomBar)).setCurrentItem(3);
        // Item 3 of the bottom bar shows the user-centre page; its entries exist only once that
        // page's views are created, hence the wait.
        idleUntil(() -> home.findViewById(R.id.layout17) != null);
        home.findViewById(R.id.layout17).performClick();
        idleUntil(() -> explanation() != null);
        View dialog = explanation();
        // The dialog's WebView does not render here, so the HTML is taken from the last
        // loadDataWithBaseURL call recorded by its shadow.
        String html = shadowOf((WebView) dialog.findViewById(R.id.notice)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("您的返点为"));
    }

    /** The shown dialog titled 代理说明 (the home page shows its own announcements too). */
    private static View explanation() {
        // Returns the first shown dialog that matches, or null before it appears, so the method
        // can serve directly as a wait condition.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.getWindow().getDecorView();
            if (d instanceof HomeTipDialog && "代理说明".equals(((TextView) v.findViewById(R.id.title)).getText().toString())) return v;
        }
        return null;
    }

    @Test
    public void membersDirectAllAndUpAndDownTheTree() {
        AgentMemberManagerActivity screen = launch(AgentMemberManagerActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The default list holds the direct subordinates: two rows, the first an agent and the
        // second a player.
        rowsAre(screen, list, 2);
        assertEquals("demo02", text(list, 0, R.id.account));
        assertEquals("代理", text(list, 0, R.id.type));
        assertEquals("玩家", text(list, 1, R.id.type));
        // The title's right button opens a sheet; choosing the all-subordinates entry grows the
        // list to five rows.
        screen.findViewById(R.id.lt_main_title_right).performClick();
        choose("所有下级");
        rowsAre(screen, list, 5);
        // The row's next button starts NextMemberActivity for that member, which is then launched
        // from the started intent.
        row(list, 0).findViewById(R.id.next).performClick();
        NextMemberActivity next = next(NextMemberActivity.class);
        RecyclerView members = next.findViewById(R.id.recyclerView);
        TextView title = next.findViewById(R.id.lt_main_title);
        rowsAre(next, members, 3);
        assertEquals("demo02下级列表", title.getText().toString());
        assertEquals("demo04", text(members, 0, R.id.account));
        // The up button swaps the same screen to demo04's upline list, which has one row (demo02),
        // and the title changes with it.
        row(members, 0).findViewById(R.id.up).performClick();
        idleUntil(() -> "demo04上级列表".equals(title.getText().toString()));
        rowsAre(next, members, 1);
        assertEquals("demo02", text(members, 0, R.id.account));
        // The title's right button brings the screen back to demo02's subordinate list, which
        // again has three rows.
        next.findViewById(R.id.lt_main_title_right).performClick();
        idleUntil(() -> "demo02下级列表".equals(title.getText().toString()));
        rowsAre(next, members, 3);
    }

    @Test
    public void teamReportByAccountAndPeriod() {
        AgentReportActivity screen = launch(AgentReportActivity.class);
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        // The report is a grid of twelve figures; cell 0 holds the bet amount and is the one
        // checked after each query.
        rowsAre(screen, grid, 12);
        assertEquals("投注金额", text(grid, 0, R.id.name));
        ((EditText) screen.findViewById(R.id.agent_text)).setText("demo02");
        screen.findViewById(R.id.query).performClick();
        // Querying demo02 fills cell 0 with 50.0 and cell 9 with 1; moving the period to a month
        // earlier brings cell 0 to 0.0.
        idleUntil(() -> "50.0".equals(text(grid, 0, R.id.sum)));
        assertEquals("1", text(grid, 9, R.id.sum));
        screen.findViewById(R.id.lt_main_title_right).performClick();
        choose("一个月以前");
        idleUntil(() -> "0.0".equals(text(grid, 0, R.id.sum)));
    }

    @Test
    public void commissionsOfThePeriod() {
        PerformanceDrawingActivity screen = launch(PerformanceDrawingActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The period's commissions list three rows; for row 0, the amount 0.25 and the
        // after-amount 2.65 are checked.
        rowsAre(screen, list, 3);
        assertEquals("demo05", text(list, 0, R.id.account));
        assertEquals("0.25", text(list, 0, R.id.money));
        assertEquals("2.65", text(list, 0, R.id.after_money));
        assertEquals("2.0", text(list, 2, R.id.money));
        screen.findViewById(R.id.lt_main_title_right).performClick();
        // For the earlier period the list is empty, and the screen shows its no-data text instead.
        choose("一个月以前");
        idleUntil(() -> shows(screen, "暂无数据"));
    }

    @Test
    public void openAccountLinkAndInvitationCodes() {
        AgentNextAccountActivity screen = launch(AgentNextAccountActivity.class);
        TextView url = screen.findViewById(R.id.agent_url);
        idleUntil(() -> url.getText().length() > 0);
        // The rebate field shows the agent's own rebate, 2.0; the code created below asks for 1.5,
        // which is under it.
        assertEquals("2.0", ((TextView) screen.findViewById(R.id.jizi)).getText().toString());
        // nextInt(99999) gives 0 to 99998, so codes here fall in 700000 to 799998, which keeps
        // them apart from the 600000 range AgentRulesTest uses.
        String code = String.valueOf(700000 + new Random().nextInt(99999));
        screen.findViewById(R.id.radio2).performClick();
        ((EditText) screen.findViewById(R.id.expand_code)).setText(code);
        ((EditText) screen.findViewById(R.id.agent_ret)).setText("1.5");
        screen.findViewById(R.id.agent_creat).performClick();
        toastIs("生成成功");
        String tag = InvitationCodeFragment.class.getName();
        // The codes list lives in a fragment added under its class name as the tag, and it appears
        // only after creation succeeds.
        idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag(tag) != null);
        RecyclerView list = screen.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.recyclerView);
        // New codes come first, so row 0 is the one just made; clicking its action1 button
        // switches its label between the two states.
        idleUntil(() -> code.equals(text(list, 0, R.id.code)));
        assertEquals("1.5", text(list, 0, R.id.ret));
        assertEquals("禁用", text(list, 0, R.id.action1));
        row(list, 0).findViewById(R.id.action1).performClick();
        idleUntil(() -> "启用".equals(text(list, 0, R.id.action1)));
        row(list, 0).findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the registration link on the clipboard: the backend root, then the register
        // page with the code as linkKey.
        assertEquals(backend.root + "/register.html?linkKey=" + code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        row(list, 0).findViewById(R.id.action2).performClick();
        choose("确定");
        toastIs("删除成功");
        // After deletion, the list is either empty or starts with some other code.
        idleUntil(() -> list.getAdapter().getItemCount() == 0 || !code.equals(text(list, 0, R.id.code)));
    }

    @Test
    public void rebateAndOddsTable() {
        AgentNextAccountActivity screen = launch(AgentNextAccountActivity.class);
        screen.findViewById(R.id.lt_main_title_right).performClick();
        BackPointListActivity table = next(BackPointListActivity.class);
        // The table starts on its first lottery with four play ways and five header columns.
        idleUntil(() -> table.getPlayWayList().size() == 4);
        assertEquals("时时彩", ((TextView) table.findViewById(R.id.main_title1)).getText().toString());
        assertEquals("两面", ((TextView) table.findViewById(R.id.main_title2)).getText().toString());
        assertEquals(5, table.getTableHeaderBeanList().size());
        table.findViewById(R.id.select_play).performClick();
        ((TagFlowLayout) table.findViewById(R.id.tagflowLayout12)).getChildAt(1).performClick();
        idleUntil(() -> table.getPlayWayList().equals(Arrays.asList("号码", "龙", "虎")));
        assertEquals(View.GONE, table.findViewById(R.id.play_way_menu).getVisibility());
        assertEquals("单球", ((TextView) table.findViewById(R.id.main_title2)).getText().toString());
    }

    @Test
    public void subordinatesBetsByStateAndAccount() {
        AgentBettingRecordActivity screen = launch(AgentBettingRecordActivity.class);
        // Pages exist only after the pager is laid out, so the wait condition lays out the screen
        // before each check.
        idleUntil(() -> {
            layout(screen);
            return page(screen, 0) != null;
        });
        rowsAre(screen, page(screen, 0), 3);
        assertEquals("彩种:重庆时时彩", text(page(screen, 0), 0, R.id.lottery_type));
        ((EditText) screen.findViewById(R.id.agent_text)).setText("demo03");
        screen.findViewById(R.id.query).performClick();
        // Querying demo03 narrows page 0 to two rows.
        rowsAre(screen, page(screen, 0), 2);
        ((TabLayout) screen.findViewById(R.id.tabLayout)).getTabAt(2).select();
        idleUntil(() -> {
            layout(screen);
            return page(screen, 2) != null;
        });
        rowsAre(screen, page(screen, 2), 1);
        assertEquals("已中奖", text(page(screen, 2), 0, R.id.state));
        row(page(screen, 2), 0).performClick();
        // Clicking a row only starts the details activity, and the started intent's component
        // proves it; the activity itself is not launched.
        assertEquals(LotteryRecorDetailsActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void balanceInterestAccountRecordsAndTransferIn() {
        // The account object is the one the server side uses, so changes made here are seen by the
        // app and the reverse.
        StubState.Account demo = backend.state.accounts.get("demo01");
        BalanceBaoActivity screen = launch(BalanceBaoActivity.class);
        TextView total = screen.findViewById(R.id.tvTotalBalance);
        idleUntil(() -> String.valueOf(demo.data.get("bgMoney")).equals(total.getText().toString()));
        assertEquals("3.65", ((TextView) screen.findViewById(R.id.tvSevenDay)).getText().toString());
        assertEquals("昨日收益 0.05 元", ((TextView) screen.findViewById(R.id.tvYesterdayGet)).getText().toString());
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The list first holds every record in bgRecords; filtering by the income kind keeps those
        // whose type equals 1.
        rowsAre(screen, list, ((List<?>) demo.data.get("bgRecords")).size());
        screen.findViewById(R.id.llBalanceKind).performClick();
        choose("收益");
        int incomes = 0;
        // equals(1) compares with an Integer 1, so this counts records whose type is stored as
        // that Integer.
        for (Object r : (List<?>) demo.data.get("bgRecords")) incomes += ((Map<?, ?>) r).get("type").equals(1) ? 1 : 0;
        rowsAre(screen, list, incomes);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) assertEquals("收益", text(list, i, R.id.tvType));
        double before = demo.balance;
        // Setting the wallet to 128.14 makes the tip text predictable; the old value is put back
        // at the end.
        demo.balance = 128.14;
        double wallet = demo.balance, held = (Double) demo.data.get("bgMoney");
        screen.findViewById(R.id.tvIn).performClick();
        BalanceBaoInActivity in = next(BalanceBaoInActivity.class);
        TextView tip = in.findViewById(R.id.tip);
        idleUntil(() -> tip.getText().toString().startsWith("可转入余额"));
        assertEquals("可转入余额128.14元", tip.getText().toString());
        ((EditText) in.findViewById(R.id.etInputMoney)).setText("100");
        in.findViewById(R.id.tvAffirmIn).performClick();
        choose("确定");
        toastIs("转入金额成功");
        assertEquals(true, in.isFinishing());
        // Moving 100 in takes it from the wallet balance and adds it to bgMoney: 128.14 becomes
        // 28.14, and bgMoney grows by 100.
        assertEquals(wallet - 100, demo.balance, 0.001);
        assertEquals(held + 100, (Double) demo.data.get("bgMoney"), 0.001);
        demo.balance = before;
    }

    /** The list of the page showing the bets of this state. */
    static RecyclerView page(AgentBettingRecordActivity screen, int state) {
        // Only a betting-detail fragment whose states argument matches and whose view exists
        // counts; otherwise null, so a caller can wait on it.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof AgentBettingDetailFragment && f.getArguments().getInt("states") == state && f.getView() != null) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }
}
