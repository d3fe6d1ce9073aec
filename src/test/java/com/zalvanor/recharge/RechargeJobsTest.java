/*
 * Runs the recharge flows of RechargeActivity end to end. Before each test an account named pay01
 * is logged in through WebJobsTest.login, the recharge screen is built and the test waits until
 * its channel list is filled. A test opens a channel screen by clicking that channel's row. It
 * then fills the fields, presses submit or next, confirms the dialog and follows the next screen
 * the app starts. Each order is read back from RechargeApi.orders by the number the result screen
 * shows and must belong to the logged-in account. refused checks that a bad amount gives its toast
 * and adds no order.
 */
package com.zalvanor.recharge;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.zalvanor.AppTest;
import com.zalvanor.R;
import com.zalvanor.app.MyApplication;
import com.zalvanor.app.Url;
import com.zalvanor.mvp.webview.WebReChargeActivity;
import com.zalvanor.mvp.webview.WebReChargeActivity2;
import com.zalvanor.mvp.webview.WebViewWithTitleActivity;
import com.zalvanor.recharge.bean.ReChangeBean;
import com.zalvanor.single.UserInfo;
import com.zalvanor.stub.RechargeApi;
import com.zalvanor.stub.StubState;
import com.zalvanor.util.MathUtil;
import com.zalvanor.view.dialog.TipDialog2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.zalvanor.web.WebJobsTest.clickRow;
import static com.zalvanor.web.WebJobsTest.login;
import static com.zalvanor.web.WebJobsTest.next;
import static com.zalvanor.web.WebJobsTest.started;
import static com.zalvanor.web.WebJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Recharge jobs from the recharge screen's channel list (rows of the channels the stand-in serves:
 * 1 bank, 3 fast, 4 fast USDT, 6 online QR, 7 online fixed amounts, 8 online quick page, 9 online
 * QQ, 11 virtual QR), then the amount rules of the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeJobsTest extends AppTest {
    /**
     * The account login returned; order compares each order's owner with its account name.
     */
    StubState.Account account;
    RecyclerView channels;

    @Before
    public void openRecharge() {
        account = login("pay01");
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        channels = recharge.findViewById(R.id.recyclerView);
        // 14 adapter items: the account header at position 0 and 13 channel rows.
        idleUntil(() -> channels.getAdapter().getItemCount() == 14);
    }

    @After
    public void logout() {
        UserInfo.getInstance().logout();
        MyApplication.cookiesMap.clear();
    }

    <T extends Activity> T open(Class<T> screen, int row) {
        // Position 0 is the header, so channel row r sits at adapter position r + 1; next then
        // yields the screen of class screen that the click started.
        clickRow(channels, row + 1);
        return next(screen);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * For screens that open only after a request answers: idles until a start is queued, then
     * hands over to next.
     */
    static <T extends Activity> T after(Class<T> screen) {
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(screen);
    }

    /**
     * The confirm dialog may appear only after the screen's own work, so this waits until the
     * newest dialog is showing and has a yes_action button.
     */
    static void confirmDialog() {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.yes_action) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_action).performClick();
    }

    /**
     * The toast is asserted without idling, so the refusal must happen inside the click. The 300
     * ms idle afterwards lets any request that did go out land before the order count is compared.
     */
    static void refused(Activity a, int moneyId, String money, int submitId, String toast) {
        int orders = RechargeApi.orders.size();
        type(a, moneyId, money);
        a.findViewById(submitId).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        idleFor(300);
        assertEquals(orders, RechargeApi.orders.size());
    }

    JSONObject order(String orderId) {
        // An order is keyed by the number its result screen shows, and it must carry the logged-in
        // account's name.
        JSONObject o = RechargeApi.orders.get(orderId);
        assertEquals(account.account, o.get("account"));
        return o;
    }

    @Test
    public void entryShowsAccountBalanceAndRoutesEachChannel() {
        // A fresh holder of the header's view type, made rather than bound through the list. Its
        // balance text is filled later, so the test waits until it is non-empty.
        View header = channels.getAdapter().createViewHolder(channels, channels.getAdapter().getItemViewType(0)).itemView;
        TextView balance = header.findViewById(R.id.balance);
        idleUntil(() -> balance.getText().length() > 0);
        assertEquals("pay01", ((TextView) header.findViewById(R.id.acount)).getText().toString());
        // Balance 1000 goes through MathUtil.getdoubleString before the currency sign is added,
        // the same way the header shows it.
        assertEquals(MathUtil.getdoubleString(account.balance) + "元", balance.getText().toString());
        // Indexed by channel row. null rows are skipped; the others give the screen a click must
        // start and, in ids, the PayListBean id it must carry. For example, row 3 starts
        // ReChangeFastDetailsActivity with id 2.
        @SuppressWarnings("unchecked")
        Class<? extends Activity>[] routes = new Class[]{null, ReChangeBankDetailsActivity.class, null, ReChangeFastDetailsActivity.class, RechargeVirtualActivity.class,
                null, ReChangeOnLineActivity.class, ReChangeOnLineActivity.class, ReChangeOnLineActivity.class, ReChangeOnLineActivity.class,
                null, ReChangeOnLineActivity.class, ReChangeOnLineActivity.class};
        int[] ids = {0, 1, 0, 2, 3, 0, 4, 5, 6, 7, 0, 8, 9};
        for (int row = 0; row < routes.length; row++) {
            if (routes[row] == null) continue;
            clickRow(channels, row + 1);
            // started (from WebJobsTest) asserts the class, and the item extra is the channel's
            // serialized bean.
            Intent intent = started(routes[row]);
            assertEquals(ids[row], ((ReChangeBean.ContentBean.PayListBean) intent.getSerializableExtra("item")).getId());
        }
    }

    @Test
    public void bankTransferIsOrderedWithItsDepositor() {
        // Row 1 is the bank channel; its account number is shown and copied verbatim.
        ReChangeBankDetailsActivity bank = open(ReChangeBankDetailsActivity.class, 1);
        assertEquals("6222020200112233445", text(bank, R.id.account));
        bank.findViewById(R.id.tvCopy).performClick();
        idleFor(100);
        ClipboardManager clipboard = (ClipboardManager) bank.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("6222020200112233445", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        type(bank, R.id.money, "500");
        type(bank, R.id.editName, "王五");
        bank.findViewById(R.id.submit).performClick();
        // Submitting only asks for confirmation; the order exists once yes is pressed.
        confirmDialog();
        Activity result = next(ReChangeBankReultActivity.class);
        JSONObject o = order(text(result, R.id.number));
        assertEquals(500.0, o.getDoubleValue("money"), 0);
        assertEquals("王五", o.get("depositor"));
        // The order waits for review, and placing it leaves the balance at 1000.
        assertEquals("待审核", o.get("status"));
        assertEquals(1000, account.balance, 0);
    }

    @Test
    public void onlinePaymentTakesTheRouteOfItsPayMethod() {
        ReChangeOnLineActivity online = open(ReChangeOnLineActivity.class, 7);
        // The fixed-amount channel (row 7) locks the money field, and only a tag can fill it; the
        // third tag gives 500.
        assertTrue(!online.findViewById(R.id.money).isEnabled());
        ((ViewGroup) online.findViewById(R.id.tagflowLayout)).getChildAt(2).performClick();
        assertEquals("500", text(online, R.id.money));
        online.findViewById(R.id.next).performClick();
        ReChangeOnLineTwoActivity two = after(ReChangeOnLineTwoActivity.class);
        // The order already exists on the second screen, so its number is read before submit.
        // Submit then opens the pay page for that order id.
        JSONObject o = order(text(two, R.id.number));
        assertEquals("500.0", text(two, R.id.acount));
        two.findViewById(R.id.submit).performClick();
        String page = Url.BASE_URL + "/payPage.html?orderId=" + o.get("orderId");
        assertEquals(page, after(WebReChargeActivity.class).getIntent().getStringExtra("url"));

        // Row 8 skips the second screen and builds the payment URL straight from payId 6 and the
        // typed amount, 20.
        online = open(ReChangeOnLineActivity.class, 8);
        type(online, R.id.money, "20");
        online.findViewById(R.id.next).performClick();
        assertEquals(Url.shunPay + "?payId=6&amount=20", after(WebReChargeActivity.class).getIntent().getStringExtra("url"));

        // Row 9 goes through the second screen like row 7, but ends on WebReChargeActivity2.
        online = open(ReChangeOnLineActivity.class, 9);
        type(online, R.id.money, "30");
        online.findViewById(R.id.next).performClick();
        two = after(ReChangeOnLineTwoActivity.class);
        two.findViewById(R.id.submit).performClick();
        assertTrue(after(WebReChargeActivity2.class).getIntent().getStringExtra("url").startsWith(Url.BASE_URL + "/payPage.html?orderId="));
    }

    @Test
    public void qrPaymentShowsTheCodeAndTakesTheSubmit() {
        ReChangeOnLineActivity online = open(ReChangeOnLineActivity.class, 6);
        type(online, R.id.money, "100");
        online.findViewById(R.id.next).performClick();
        QCodeActivity qr = after(QCodeActivity.class);
        // Row 6 encodes the order's pay page URL as the QR content and renders it into the image
        // view.
        assertTrue(qr.getIntent().getStringExtra("content").startsWith(Url.BASE_URL + "/payPage.html?orderId="));
        assertNotNull(((ImageView) qr.findViewById(R.id.qcode)).getDrawable());
        assertEquals("应付金额:100(长按保存图片)", text(qr, R.id.acount));

        // Row 11 puts the channel's wallet content with the typed amount (200.0) into the QR
        // instead of a page URL.
        online = open(ReChangeOnLineActivity.class, 11);
        type(online, R.id.money, "200");
        online.findViewById(R.id.next).performClick();
        qr = after(QCodeActivity.class);
        assertEquals("usdt:TQ6xUsdtWallet?amount=200.0", qr.getIntent().getStringExtra("content"));
        // reduce((x, y) -> y) keeps the last key in the map's iteration order, taken here as the
        // order just placed.
        String orderId = RechargeApi.orders.keySet().stream().reduce((x, y) -> y).get();
        qr.findViewById(R.id.submit).performClick();
        // Submit on the QR screen answers with a TipDialog2 and leaves the order pending.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof TipDialog2);
        assertEquals("待审核", order(orderId).get("status"));
    }

    @Test
    public void fastRechargeIsOrderedAndShowsItsResult() {
        // Row 3 shows the receiving account and name; the typed depositor is stored on the order.
        ReChangeFastDetailsActivity fast = open(ReChangeFastDetailsActivity.class, 3);
        assertEquals("13800000000", text(fast, R.id.account));
        assertEquals("李四", text(fast, R.id.name));
        type(fast, R.id.money, "300");
        type(fast, R.id.editName, "赵六");
        fast.findViewById(R.id.submit).performClick();
        confirmDialog();
        JSONObject o = order(text(next(ReChangeFastReultActivity.class), R.id.number));
        // The fast channel's orders carry payId 2.
        assertEquals(2, o.get("payId"));
        assertEquals("赵六", o.get("depositor"));
    }

    @Test
    public void virtualRechargeConvertsAtTheRateAndIsOrdered() {
        RechargeVirtualActivity usdt = open(RechargeVirtualActivity.class, 4);
        assertEquals("1 USDT ≈ 7.2 RMB", text(usdt, R.id.cankao));
        type(usdt, R.id.money, "100");
        // The typed amount times the displayed rate: 100 × 7.2 = 720, formatted by
        // MathUtil.getdoubleString.
        assertEquals(MathUtil.getdoubleString(720) + " RMB", text(usdt, R.id.change));
        usdt.findViewById(R.id.tvJiaoCheng).performClick();
        // The tutorial link starts a titled web screen at the guide page under Url.BASE_URL.
        Intent guide = started(WebViewWithTitleActivity.class);
        assertEquals("USDT教程", guide.getStringExtra("title"));
        assertEquals(Url.BASE_URL + "/usdtGuide.html", guide.getStringExtra("url"));
        usdt.findViewById(R.id.submit).performClick();
        confirmDialog();
        JSONObject o = order(text(next(ReChangeFastReultActivity.class), R.id.number));
        // payId 3, and money is the typed 100, not the converted 720.
        assertEquals(3, o.get("payId"));
        assertEquals(100.0, o.getDoubleValue("money"), 0);
    }

    @Test
    public void amountsOutsideTheChannelRangeAreRefused() {
        // Each open pushes a new channel screen while the earlier ones stay alive; refused types
        // into the given screen only.
        ReChangeBankDetailsActivity bank = open(ReChangeBankDetailsActivity.class, 1);
        refused(bank, R.id.money, "", R.id.submit, "请输入正确的金额");
        refused(bank, R.id.money, "99", R.id.submit, "充值金额不能小于100.0");
        refused(bank, R.id.money, "50001", R.id.submit, "充值金额不能大于50000.0");
        // 500 passes the bank range of 100 to 50000, so the empty depositor name is the next
        // refusal.
        refused(bank, R.id.money, "500", R.id.submit, "请填写真实姓名");
        ReChangeFastDetailsActivity fast = open(ReChangeFastDetailsActivity.class, 3);
        refused(fast, R.id.money, "", R.id.submit, "请输入正确的金额");
        refused(fast, R.id.money, "5001", R.id.submit, "充值金额不能大于5000.0");
        ReChangeOnLineActivity online = open(ReChangeOnLineActivity.class, 6);
        refused(online, R.id.money, "", R.id.next, "请输入正确的金额");
        // A lone dot is refused like an empty field, so the amount is parsed, not just checked for
        // non-empty text.
        refused(online, R.id.money, ".", R.id.next, "请输入正确的金额");
        refused(online, R.id.money, "9", R.id.next, "充值金额不能小于10.0");
        // 5000.5 is just over the online limit of 5000, so fractions are compared, not truncated.
        refused(online, R.id.money, "5000.5", R.id.next, "充值金额不能大于5000.0");
        RechargeVirtualActivity usdt = open(RechargeVirtualActivity.class, 4);
        refused(usdt, R.id.money, "", R.id.submit, "请输入充值金额");
        refused(usdt, R.id.money, ".", R.id.submit, "请输入充值金额");
        // The virtual channel's limits, 10 and 100000, are checked on the typed number and
        // reported with RMB.
        refused(usdt, R.id.money, "9", R.id.submit, "不能低于最低充值金额10.0RMB");
        refused(usdt, R.id.money, "100001", R.id.submit, "不能高于最大充值金额100000.0RMB");
    }
}
