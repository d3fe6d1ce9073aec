/*
 * Checks the refusals and boundaries of the agent tools and the interest account, with demo01
 * logged in before each test. Each UI test launches a screen, types into its fields, confirms, and
 * waits for a toast text. It then checks, against backend.state, whether money moved. The last
 * test calls TimeSwithUtil directly and compares two period bounds.
 */
package com.zalvanor.agent;

import android.widget.EditText;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.mvp.agent.AgentNextAccountActivity;
import com.zalvanor.mvp.agent.AgentReportActivity;
import com.zalvanor.mvp.agent.TimeSwithUtil;
import com.zalvanor.mvp.balance.BalanceBaoActivity;
import com.zalvanor.mvp.balance.BalanceBaoOutActivity;
import com.zalvanor.stub.StubState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The rules the agent tools and the interest account rest on. */
@RunWith(RobolectricTestRunner.class)
public class AgentRulesTest extends AgentTestBase {

    @Before
    public void agent() {
        login("demo01");
    }

    @Test
    public void transferOutBeyondTheAccountIsRefused() {
        // The account held by the server side is read directly; the test checks bgMoney and
        // balance against it before and after each transfer.
        StubState.Account demo = backend.state.accounts.get("demo01");
        BalanceBaoActivity screen = launch(BalanceBaoActivity.class);
        TextView total = screen.findViewById(R.id.tvTotalBalance);
        idleUntil(() -> String.valueOf(demo.data.get("bgMoney")).equals(total.getText().toString()));
        double held = (Double) demo.data.get("bgMoney"), wallet = demo.balance;
        screen.findViewById(R.id.tvOut).performClick();
        BalanceBaoOutActivity out = next(BalanceBaoOutActivity.class);
        assertEquals("可转出余额" + held + "元", ((TextView) out.findViewById(R.id.tip)).getText().toString());
        EditText money = out.findViewById(R.id.etInputMoney);
        // The all-out button fills the field with the whole held amount, formatted as
        // String.valueOf gives it.
        out.findViewById(R.id.tvAllOut).performClick();
        assertEquals(String.valueOf(held), money.getText().toString());
        // One more than the held amount, at two decimals, is refused: the activity keeps running
        // and bgMoney is unchanged.
        money.setText(String.format("%.2f", held + 1));
        out.findViewById(R.id.tvAffirmOut).performClick();
        choose("确定");
        toastIs("转出金额超过余额宝金额");
        assertFalse(out.isFinishing());
        assertEquals(held, (Double) demo.data.get("bgMoney"), 0.001);
        // A transfer of 1 succeeds: it moves 1 from bgMoney to the wallet and finishes the
        // activity.
        money.setText("1");
        out.findViewById(R.id.tvAffirmOut).performClick();
        choose("确定");
        toastIs("转成金额成功");
        assertTrue(out.isFinishing());
        assertEquals(held - 1, (Double) demo.data.get("bgMoney"), 0.001);
        assertEquals(wallet + 1, demo.balance, 0.001);
    }

    @Test
    public void aCodeTakenOrARebateAboveTheAgentsIsRefused() {
        AgentNextAccountActivity screen = launch(AgentNextAccountActivity.class);
        TextView url = screen.findViewById(R.id.agent_url);
        idleUntil(() -> url.getText().length() > 0);
        // Codes fall in 600000 to 699998, apart from the range AgentJobsTest uses.
        String code = String.valueOf(600000 + new Random().nextInt(99999));
        screen.findViewById(R.id.radio2).performClick();
        EditText codeText = screen.findViewById(R.id.expand_code), rebate = screen.findViewById(R.id.agent_ret);
        codeText.setText(code);
        // A rebate of 2.5 is above the agent's 2.0, and the toast names the allowed range; an
        // empty rebate is accepted.
        rebate.setText("2.5");
        screen.findViewById(R.id.agent_creat).performClick();
        toastIs("返点须在0-2.0之间");
        rebate.setText("");
        screen.findViewById(R.id.agent_creat).performClick();
        toastIs("生成成功");
        // The code is typed again, so the next request carries the code just created, which must
        // now be refused as taken.
        codeText.setText(code);
        screen.findViewById(R.id.agent_creat).performClick();
        toastIs("推广码已存在");
    }

    @Test
    public void aReportOfAnAccountOutsideTheTeamIsRefused() {
        AgentReportActivity screen = launch(AgentReportActivity.class);
        // The wait for the grid's label means the first report has loaded before the query runs.
        idleUntil(() -> shows(screen, "投注金额"));
        ((EditText) screen.findViewById(R.id.agent_text)).setText("nobody");
        screen.findViewById(R.id.query).performClick();
        toastIs("账号不存在或不是您的下级");
        // A refused query also leaves the grid in its load-failed state, which offers a retry.
        idleUntil(() -> shows(screen, "加载失败，点击重试"));
    }

    @Test
    public void theLastMonthStartsWhereTheMonthBeforeEnds() throws Exception {
        TimeSwithUtil util = new TimeSwithUtil();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Both bounds are formatted to the second, so one second is the smallest gap; this month's
        // start must be one second after the previous month's end.
        long end = f.parse(util.getendIime(TimeSwithUtil.monthbefore)).getTime();
        assertEquals(end + 1000, f.parse(util.getStartIime(TimeSwithUtil.month)).getTime());
    }
}
