/*
 * Tests the board builders directly on hand-made rules, and checks what the grid does when the
 * market closes and opens. It also checks the period clock, which turns the server time and the
 * start, seal and draw times into countdown calls. The builders are static utilities that take a
 * RulesBean and return BetItems tagged as head or data. The clock is driven by setting times and
 * calling setWay, and a listener records its calls.
 */
package com.zalvanor.betting;

import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.betting.base.BaseBettingContentActivity;
import com.zalvanor.betting.bean.BetItem;
import com.zalvanor.betting.bean.LotteryDownBean;
import com.zalvanor.betting.bean.PlayWayBean.ContentBean.RulesBeanX.RulesBean;
import com.zalvanor.betting.bean.PlayWayBean.ContentBean.RulesBeanX.RulesBean.OddPlayItemsBean;
import com.zalvanor.betting.lhc.LHCBetingActivity;
import com.zalvanor.betting.lhc.LHCWayUtil;
import com.zalvanor.betting.lowlottery.LowLotteryUtil;
import com.zalvanor.betting.shishicai.ShishiCaiUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The rules the boards rest on: the builders, closing the market, the period clock. */
@RunWith(RobolectricTestRunner.class)
public class BettingRulesTest extends BettingScreenTest {

    private static RulesBean rule(String code, String... items) {
        // The rule's name is its code, and the codes choose which board layout a builder makes.
        RulesBean rule = new RulesBean();
        rule.setName(code);
        rule.setCode(code);
        List<OddPlayItemsBean> list = new ArrayList<>();
        for (String name : items) {
            OddPlayItemsBean b = new OddPlayItemsBean();
            // Items get ids 1, 2, 3 in the order given, because the id is taken before each add.
            b.setId(list.size() + 1);
            b.setName(name);
            // Odds run 1.5, 2.5, 3.5, one step per item.
            b.setOdds(list.size() + 1.5);
            list.add(b);
        }
        rule.setOddPlayItems(list);
        return rule;
    }

    private static List<String> names(List<BetItem> list, int type) {
        // Keeps the names of the items of one type in board order.
        return list.stream().filter(b -> b.getType() == type).map(BetItem::getName).collect(Collectors.toList());
    }

    @Test
    public void shiShiCaiBoardsNameEachCellByItsBallAndPlay() {
        // With the items 0-9, 大 and 龙, there are ten number cells for the first ball on the ssc_bg
        // background, all carrying odds id 1, the id of the first item.
        List<BetItem> pos = ShishiCaiUtil.way2(rule("qianwei", "0-9", "大", "龙"), "千位", "百位", "千百");
        assertEquals(Collections.nCopies(10, "1"), pos.stream().filter(b -> b.getName().startsWith("千位--") && b.getBack() == R.mipmap.ssc_bg)
                .map(b -> b.getOddsId()).collect(Collectors.toList()));
        // The other items become data cells named by their position and play; the heads are the
        // ball and the pairing of the two balls.
        assertEquals(Arrays.asList("千位--大", "千百--龙"), names(pos, ItemType.Companion.getData()));
        assertEquals(Arrays.asList("千位", "千位 VS 百位"), names(pos, ItemType.Companion.getHead()));
        assertEquals(Arrays.asList("千位", "百位", "十位"), names(ShishiCaiUtil.way13(rule("sanzidingwei_zhongsan", "0-9")), ItemType.Companion.getHead()));
        // way6 takes its positions from the rule code: shigedingwei gives ten and units,
        // baigedingwei hundreds and units.
        assertEquals(Arrays.asList("十位", "个位"), names(LowLotteryUtil.way6(rule("shigedingwei", "0-9")), ItemType.Companion.getHead()));
        assertEquals(Arrays.asList("百位", "个位"), names(LowLotteryUtil.way6(rule("baigedingwei", "0-9")), ItemType.Companion.getHead()));
        assertTrue(ShishiCaiUtil.way1(rule("zhenghe")).isEmpty());
    }

    @Test
    public void markSixRowsTakeTheSecondOddsForTheOddOneOut() {
        String ben = LHCBetingActivity.Companion.getBenAnim();
        // The builders read benAnim when they run, so it is set before the build and the old value
        // is put back afterwards.
        LHCBetingActivity.Companion.setBenAnim("马");
        List<BetItem> tails = LHCWayUtil.way8(rule("erw_lz", "尾连", "0尾"));
        // Within the tails rows, item 1 carries the second odds id and item 2 the first.
        assertEquals("2", tails.get(1).getOddsId());
        assertEquals("1", tails.get(2).getOddsId());
        List<BetItem> zodiacs = LHCWayUtil.way7(rule("hx_ex", "合肖", "含本命"));
        LHCBetingActivity.Companion.setBenAnim(ben);
        // In the zodiacs, only the one equal to benAnim takes the second odds id.
        assertEquals(Arrays.asList("马"), zodiacs.stream().filter(b -> "2".equals(b.getOddsId())).map(BetItem::getName).collect(Collectors.toList()));
        // formatName drops the leading zero of a two-digit number and leaves other text as it is.
        assertEquals("7", LHCWayUtil.formatName("07"));
        assertEquals("10", LHCWayUtil.formatName("10"));
        assertEquals("二全中", LHCWayUtil.formatName("二全中"));
    }

    @Test
    public void closingTheMarketClearsTheBoardUntilItOpens() {
        BaseBettingContentActivity a = open("CQSSC", 1);
        amount(a, "总和大", "10");
        // distanceOpen clears the board: the count becomes zero, the money of data item 1 is
        // emptied, and the cell's odds show the closed text.
        a.distanceOpen("20250101001", "00:00:30");
        assertEquals("第20250101001期距离开盘", text(a, R.id.next_qihao));
        assertEquals("共0注   共0元", text(a, R.id.bet_num));
        assertEquals("封盘", ((TextView) cell(a, "总和大").findViewById(R.id.odds)).getText().toString());
        assertEquals("", board(a).getData().get(1).getMoney());
        // distanceClose puts the cell's odds back.
        a.distanceClose("20250101001", "00:59:00");
        assertEquals("1.98", ((TextView) cell(a, "总和大").findViewById(R.id.odds)).getText().toString());
    }

    @Test
    public void periodClockClosesBetweenSealAndDraw() {
        List<String> calls = new ArrayList<>();
        TimeService t = new TimeService(RuntimeEnvironment.getApplication(), "CQSSC");
        t.setListener(new TimeService.TimeVoListener() {
            public void distanceOpen(String qihao, String time) {
                calls.add("open " + time);
            }

            public void distanceClose(String qihao, String time) {
                calls.add("close " + time);
            }

            public void upQihaoInfo(LotteryDownBean info) {
            }
        });
        LotteryDownBean bean = new LotteryDownBean();
        bean.setCurrent(new LotteryDownBean.CurrentBean());
        bean.getCurrent().setQiHao("1");
        bean.setLast(new LotteryDownBean.LastBean());
        bean.getLast().setHaoMa("1,2,3");
        t.setCurLotteryDownBean(bean);
        // The times are in seconds: start 1000, seal 4000, draw 4060.
        t.setMStartTime(1000);
        t.setMSealTime(4000);
        t.setMActiveTime(4060);
        // At 1001 the seal is 2999 away, so the listener hears close 00:49:59. At 4000 it hears
        // close 00:00:00. At 4001 the draw is 59 away, so it hears open 00:00:59.
        for (long now : new long[]{1001, 4000, 4001}) {
            t.setRemoteServiceTime(now);
            t.setWay();
        }
        // With the start at 0, time 4000 counts as closed, and the 60 seconds to the draw give
        // open 00:01:00.
        t.setMStartTime(0);
        t.setRemoteServiceTime(4000);
        t.setWay();
        t.onDestroy();
        assertEquals(Arrays.asList("close 00:49:59", "close 00:00:00", "open 00:00:59", "open 00:01:00"), calls);
    }
}
