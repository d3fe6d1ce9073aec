/*
 * Runs one Robolectric test per lottery kind. Each test opens the screen by code and group number,
 * picks cells under one play rule, and sets an amount. It then checks the "共n注 共m元" summary and
 * the bets the backend kept after submit. The expected counts pin down each kind's counting rule:
 * some rules merge the picks into one bet, and others count combinations or ordered pairs.
 */
package com.zalvanor.betting;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.betting.base.BaseBettingContentActivity;
import com.zalvanor.betting.lhc.LHCBetingActivity;
import com.zalvanor.betting.lhc.LHCWayUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** One bet per lottery kind, each through its own board and counting rule. */
@RunWith(RobolectricTestRunner.class)
public class LotteryScreensTest extends BettingScreenTest {

    @Test
    public void shiShiCaiZuxuanMergesThePicksIntoOneBetAtTheOddsOfTheirCount() {
        BaseBettingContentActivity a = open("CQSSC", 1);
        play(a, "组选", "组选三前三");
        tap(a, "1", "2", "3", "4");
        // Four picks still make no bet. The fifth makes one, and the odds label then shows 16.0
        // for five picks.
        assertEquals(0, a.getBets().size());
        tap(a, "5");
        assertEquals("赔率:16.0", text(a, R.id.quick_bet_txt));
        quickAmount(a, "2");
        // This board prints the total without a decimal ("2元"), unlike the quick boards below
        // ("6.0元").
        assertEquals("共1注   共2元", text(a, R.id.bet_num));
        List<Map<String, Object>> bets = submit(a, 2);
        assertEquals("1,2,3,4,5", bets.get(0).get("haoMa"));
        assertEquals(16.0, bets.get(0).get("odds"));
    }

    @Test
    public void lowFrequencyQuickBoardGivesEachPickTheSharedAmount() {
        BaseBettingContentActivity a = open("FC3D", 2);
        // This screen hides the second result row and shows three views in the first.
        assertEquals(View.GONE, a.findViewById(R.id.open_reuslt2).getVisibility());
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.open_reuslt1)).getChildCount());
        // The quick board names its cells "place--option", as in the tap below.
        a.findViewById(R.id.quick_bet).performClick();
        tap(a, "百位--大", "龙");
        quickAmount(a, "3");
        // Two picks at the shared 3 each make 2 bets and 6.0 in total.
        assertEquals("共2注   共6.0元", text(a, R.id.bet_num));
        List<Map<String, Object>> bets = submit(a, 6);
        // The bets come back with 龙 first, the reverse of the tap order.
        assertEquals("龙", bets.get(0).get("haoMa"));
        assertEquals("百位--大", bets.get(1).get("haoMa"));
    }

    @Test
    public void pkTenSingleNumbersBetPerPlace() {
        BaseBettingContentActivity a = open("BJSC", 3);
        assertEquals(10, ((ViewGroup) a.findViewById(R.id.open_reuslt2)).getChildCount());
        play(a, "两面", "单号1-10");
        a.findViewById(R.id.quick_bet).performClick();
        tap(a, "冠军--1", "亚军--2");
        quickAmount(a, "5");
        // Two picks at 5 each: 2 bets, 10.0.
        assertEquals("共2注   共10.0元", text(a, R.id.bet_num));
        assertEquals("亚军--2", submit(a, 10).get(1).get("haoMa"));
    }

    @Test
    public void elevenToFiveGroupPlayCountsTheCombinationsOfThePicks() {
        BaseBettingContentActivity a = open("GD11X5", 5);
        play(a, "任选", "任选二中二");
        tap(a, "01", "02", "03");
        quickAmount(a, "2");
        // Three picks under the rule give C(3,2) = 3 combinations, and 3 × 2 = 6.0. They are kept
        // as one bet whose buyZhuShu is the Long 3.
        assertEquals("共3注   共6.0元", text(a, R.id.bet_num));
        assertEquals(3L, submit(a, 6).get(0).get("buyZhuShu"));
    }

    @Test
    public void markSixZodiacHeaderPicksAllNumbersOfTheZodiac() {
        BaseBettingContentActivity a = open("LHC", 6);
        assertEquals(8, ((ViewGroup) a.findViewById(R.id.open_reuslt2)).getChildCount());
        play(a, "连码", "二全中");
        // The board is laid out before the zodiac header is clicked.
        lay(a, R.id.recyclerView);
        a.findViewById(R.id.anim1).performClick();
        List<String> rats = LHCBetingActivity.Companion.getAnimIntMap().get("鼠");
        // One bet per pair of the zodiac's numbers, n choose 2. For example, 5 numbers give 5 × 4
        // / 2 = 10 bets, and at 1 each the summary reads "共10注   共10.0元".
        long n = rats.size(), count = n * (n - 1) / 2;
        quickAmount(a, "1");
        assertEquals("共" + count + "注   共" + (double) count + "元", text(a, R.id.bet_num));
        String haoMa = (String) submit(a, count).get(0).get("haoMa");
        // The whole pick is kept as one bet carrying all n numbers, and its first number formats
        // to the zodiac list's first entry.
        assertEquals(n, haoMa.split(",").length);
        assertEquals(rats.get(0), LHCWayUtil.formatName(haoMa.split(",")[0]));
    }

    @Test
    public void fastThreeBetsOnSizeAndTriples() {
        BaseBettingContentActivity a = open("JSK3", 7);
        assertEquals(6, ((ViewGroup) a.findViewById(R.id.open_reuslt1)).getChildCount());
        // Per-cell amounts with no shared field: 10 + 2 = 12.0 over two bets.
        amount(a, "大", "10");
        amount(a, "1-1-1", "2");
        assertEquals("共2注   共12.0元", text(a, R.id.bet_num));
        assertEquals("1-1-1", submit(a, 12).get(1).get("haoMa"));
    }

    @Test
    public void happyTenConsecutiveDirectPairsCountTwiceTheCombinations() {
        BaseBettingContentActivity a = open("GDKLSF", 8);
        play(a, "连码", "选二连直");
        tap(a, "01", "02", "03");
        quickAmount(a, "1");
        // Ordered pairs of three picks are 3 × 2 = 6, twice the 3 unordered combinations. They are
        // kept as one bet listing all three numbers.
        assertEquals("共6注   共6.0元", text(a, R.id.bet_num));
        assertEquals("01,02,03", submit(a, 6).get(0).get("haoMa"));
    }

    @Test
    public void pcDandanShowsTheExtraOddsAndBetsOnACombination() {
        BaseBettingContentActivity a = open("PCDD", 9);
        assertEquals(7, ((ViewGroup) a.findViewById(R.id.open_reuslt2)).getChildCount());
        // The odds cell shows two odds joined by a slash, and no item name carries a parenthesis.
        assertEquals("4.6/1.6", ((TextView) cell(a, "小单").findViewById(R.id.odds)).getText().toString());
        assertFalse(board(a).getData().stream().anyMatch(b -> b.getName().contains("(")));
        amount(a, "小单", "10");
        assertEquals("小单", submit(a, 10).get(0).get("haoMa"));
    }
}
