/*
 * Covers what all betting screens share, using demo and the screens that open() returns. The tests
 * fill amounts into board cells, press bet, and then confirm in the latest dialog. They check the
 * recorded bets through BettingApi.bets(demo) and the account balance. Header, drawer,
 * recent-draws and win/loss views are read through the activity's accessors and by view id.
 */
package com.zalvanor.betting;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.betting.base.BaseBettingContentActivity;
import com.zalvanor.betting.pkten.PkTenBetingActivity;
import com.zalvanor.stub.BettingApi;
import com.zalvanor.view.dialog.ShareDialog;
import com.zalvanor.view.dialog.TipDialog2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs every betting screen shares: header, confirm with units, refusals, drawer, recent draws, today's win/loss. */
@RunWith(RobolectricTestRunner.class)
public class BettingJobsTest extends BettingScreenTest {

    @Test
    public void headerShowsPeriodsAndGeneralBoardBetsEachCellInTheChosenUnit() {
        BaseBettingContentActivity a = open("CQSSC", 1);
        // The header numbers both periods from the draw info the activity holds: the last period's
        // result and the current one's countdown.
        assertEquals("第" + a.getInfo().getLast().getQiHao() + "期", text(a, R.id.cur_qihao_result));
        assertEquals("第" + a.getInfo().getCurrent().getQiHao() + "期距离封盘", text(a, R.id.next_qihao));
        assertTrue(text(a, R.id.count_down).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue(text(a, R.id.balance_sum).endsWith("元"));
        assertEquals(5, ((ViewGroup) a.findViewById(R.id.open_reuslt2)).getChildCount());
        assertEquals("两面-整合", text(a, R.id.main_title2));
        amount(a, "总和大", "10");
        amount(a, "万位--大", "5");
        // Two cells, 10 and 5, give two bets and a total of 15.0.
        assertEquals("共2注   共15.0元", text(a, R.id.bet_num));
        int before = BettingApi.bets(demo).size();
        double balance = demo.balance;
        a.findViewById(R.id.bet).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Choosing the second unit in the confirm dialog scales each amount by a tenth, so the
        // total falls from 15.0 to 1.5.
        confirm.findViewById(R.id.radio2).performClick();
        assertEquals("共2注  共1.5元", text(confirm, R.id.bet_sum));
        confirm.findViewById(R.id.yes_action).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof TipDialog2);
        // Only 1.5 leaves the balance, and the second new bet is the 万位--大 cell, at 0.5.
        assertEquals(balance - 1.5, demo.balance, 1e-9);
        assertEquals("万位--大", BettingApi.bets(demo).get(before + 1).get("haoMa"));
        assertEquals(0.5, BettingApi.bets(demo).get(before + 1).get("buyMoney"));
    }

    @Test
    public void refusesAMissingAmountOrSelection() {
        BaseBettingContentActivity a = open("CQSSC", 1);
        // In quick-bet mode the checks run in order: a missing amount, then an amount of the wrong
        // form like .5, then a board with no cell chosen.
        a.findViewById(R.id.quick_bet).performClick();
        a.findViewById(R.id.bet).performClick();
        assertEquals("请输入投注金额", ShadowToast.getTextOfLatestToast());
        quickAmount(a, ".5");
        a.findViewById(R.id.bet).performClick();
        assertEquals("输入金额不合法", ShadowToast.getTextOfLatestToast());
        quickAmount(a, "5");
        a.findViewById(R.id.bet).performClick();
        assertEquals("没有选着注数", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void drawerOpensAnotherLottery() {
        BaseBettingContentActivity a = open("CQSSC", 1);
        a.findViewById(R.id.seting).performClick();
        RecyclerView list = lay(a, R.id.draw_recyclerView);
        View row = null;
        // Every touchable row is scanned, and the last one whose title matches is kept.
        for (View v : list.getTouchables()) {
            TextView title = v.findViewById(R.id.title2);
            if (title != null && title.getText().toString().equals("北京赛车")) row = v;
        }
        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(PkTenBetingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("BJSC", next.getStringExtra("code"));
        // Opening another lottery starts its screen with its code extra, and the current screen
        // finishes itself.
        assertTrue(a.isFinishing());
    }

    @Test
    public void recentResultsListTheDraws() {
        BaseBettingContentActivity a = open("CQSSC", 1);
        a.findViewById(R.id.open_result_layout).performClick();
        assertTrue(a.getLastWindow().isShowing());
        // The recent-results popup lists one row for each draw in the info's history.
        assertEquals(a.getInfo().getHistory().size(), a.getLastRecyclerView().getAdapter().getItemCount());
    }

    @Test
    public void todaysWinLossIsSharedToTheChat() {
        BaseBettingContentActivity a = open("JSK3", 7);
        amount(a, "小", "3");
        submit(a, 3);
        a.findViewById(R.id.today_win).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        Dialog share = ShadowDialog.getLatestDialog();
        double bet = 0;
        // Today is matched by the yyyy-MM-dd prefix of createTime in the local time zone, so bets
        // made before this test and still dated today count too.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        for (Map<String, Object> b : BettingApi.bets(demo)) {
            if (((String) b.get("createTime")).startsWith(today)) bet += ((Number) b.get("buyMoney")).doubleValue();
        }
        // The expected text is the summed double followed by the currency unit, just as string
        // concatenation formats it.
        assertEquals(bet + "元", text(share, R.id.betting));
        share.findViewById(R.id.yes_action).performClick();
        idleUntil(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
