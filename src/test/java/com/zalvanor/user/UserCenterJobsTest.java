/*
 * Tests of the user-centre screens. Each logs in a fresh account with a balance of 1000 and
 * password abc12345, acts on one screen, and then checks the UI, the stub's account record (data,
 * password, balance) and the UserInfo singleton the app refreshes after a change. The test
 * instance itself subscribes to the default EventBus during the avatar test to catch
 * UpUserInfoEvent. row and find locate and lay out a RecyclerView anywhere in a view tree, which
 * is how rows inside dialogs are reached. Validation is checked in the order the screens apply it:
 * local checks first, then the server's.
 */
package com.zalvanor.user;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.mvp.usercenter.BindingBankCardActivity;
import com.zalvanor.mvp.usercenter.DrawingMoneyActivity;
import com.zalvanor.mvp.usercenter.MessageListActivity;
import com.zalvanor.mvp.usercenter.RealPersonExchangeActivity;
import com.zalvanor.mvp.usercenter.SetPasswordActivity;
import com.zalvanor.mvp.usercenter.UpdatePasswordActivity;
import com.zalvanor.mvp.usercenter.UserInfoActivity;
import com.zalvanor.mvp.usercenter.WalletAddressActivity;
import com.zalvanor.mvp.usercenter.event.UpUserInfoEvent;
import com.zalvanor.single.UserInfo;
import com.zalvanor.stub.UserApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The user centre's screens. */
@RunWith(RobolectricTestRunner.class)
public class UserCenterJobsTest extends UserTestBase {
    /**
     * Set by onEvent while this instance is registered; stays null until the app posts the event.
     */
    private UpUserInfoEvent event;

    @Subscribe
    public void onEvent(UpUserInfoEvent e) {
        event = e;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Row i of the list, laid out. */
    private static View row(View root, int i) {
        // Lays the tree out at 480×1600 first so the row's view holder exists; the tree must
        // contain a RecyclerView that has bound position i.
        layout(root, 1600);
        return find(root).findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Depth-first search in child order; returns the first RecyclerView found, or null if the tree
     * has none.
     */
    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void profileShowsTheUserAndChangesTheAvatar() {
        login();
        // Put into the stub before launch so the profile's load returns this phone number.
        account.data.put("phone", "13800000000");
        UserInfoActivity info = launch(UserInfoActivity.class);
        idleUntil(() -> "13800000000".equals(text(info, R.id.phone_number)));
        assertEquals(account.account, text(info, R.id.aount));
        // Registered only around the avatar change and always unregistered in finally, so a
        // failure cannot leave this instance on the default bus.
        EventBus.getDefault().register(this);
        try {
            click(info, R.id.user_icon);
            idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // Row 1 of the dialog chooses the second avatar. The stub then stores a headUrl ending
            // in head2.png, and the app posts UpUserInfoEvent with changeHead set and updates
            // UserInfo.
            row(ShadowDialog.getLatestDialog().getWindow().getDecorView(), 1).performClick();
            idleUntil(() -> event != null);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertTrue(event.isChangeHead());
        assertTrue(((String) account.data.get("headUrl")).endsWith("head2.png"));
        assertEquals(account.data.get("headUrl"), UserInfo.getInstance().getLoginUserInfoBean().getContent().getHeadUrl());
    }

    @Test
    public void loginPasswordChangeChecksTheRepeatAndTheOldPassword() {
        login();
        UpdatePasswordActivity screen = launch(UpdatePasswordActivity.class);
        type(screen, R.id.pwd, "wrong12");
        type(screen, R.id.new_pwd, "newpass1");
        type(screen, R.id.rpwd, "newpass2");
        // The repeat mismatch is refused before the old password is checked by the server.
        click(screen, R.id.commit);
        toastIs("两次输入的密码不一致");
        type(screen, R.id.rpwd, "newpass1");
        click(screen, R.id.commit);
        toastIs("原密码错误");
        type(screen, R.id.pwd, "abc12345");
        click(screen, R.id.commit);
        idleUntil(screen::isFinishing);
        // Success changes the password held in the stub's account.
        assertEquals("newpass1", account.password);
    }

    @Test
    public void withdrawalPasswordIsSetOnce() {
        login();
        SetPasswordActivity screen = launch(SetPasswordActivity.class);
        type(screen, R.id.pwd, "1234");
        type(screen, R.id.rpwd, "1234");
        click(screen, R.id.commit);
        idleUntil(screen::isFinishing);
        // The withdrawal password reaches both the stub and UserInfo.
        assertEquals("1234", account.data.get("receiptPwd"));
        assertEquals("1234", UserInfo.getInstance().getLoginUserInfoBean().getContent().getReceiptPwd());

        SetPasswordActivity again = launch(SetPasswordActivity.class);
        type(again, R.id.pwd, "5678");
        type(again, R.id.rpwd, "5678");
        click(again, R.id.commit);
        // Once a withdrawal password exists, a second attempt is refused.
        toastIs("取款密码已设置");
    }

    @Test
    public void bankCardIsBoundWithTheWithdrawalPassword() {
        login();
        // Preset so the screen has a withdrawal password to check the typed one against.
        account.data.put("receiptPwd", "1234");
        BindingBankCardActivity screen = launch(BindingBankCardActivity.class);
        // With an empty form, the real-name check is the first to fail.
        click(screen, R.id.next);
        toastIs("请输入真实姓名");
        type(screen, R.id.name, "张三");
        type(screen, R.id.bank_address, "北京");
        type(screen, R.id.blank_car, "6222020200001234567");
        type(screen, R.id.pwd, "9999");
        click(screen, R.id.next);
        // 9999 does not match the preset 1234, so binding is refused.
        toastIs("取款密码错误");
        type(screen, R.id.pwd, "1234");
        click(screen, R.id.next);
        idleUntil(screen::isFinishing);
        assertEquals("6222020200001234567", account.data.get("cardNo"));
        // UserInfo takes its bank name from the card the stub bound.
        assertEquals("中国工商银行", UserInfo.getInstance().getLoginUserInfoBean().getContent().getBankName());
    }

    @Test
    public void withdrawalKeepsTheServersRulesAndLowersTheBalance() {
        login();
        account.data.put("receiptPwd", "1234");
        account.data.put("cardNo", "6222020200001234567");
        DrawingMoneyActivity screen = launch(DrawingMoneyActivity.class);
        idleUntil(() -> "1000.00".equals(text(screen, R.id.balance)));
        type(screen, R.id.amount_money, "50");
        type(screen, R.id.pwd, "1234");
        click(screen, R.id.commit);
        // 50 is below the 100–50000 range the refusal states.
        toastIs("单笔提款金额须在100-50000元之间");
        type(screen, R.id.amount_money, "200");
        click(screen, R.id.commit);
        toastIs("提款申请已提交");
        // 200 is accepted: the stub's balance goes from 1000 to 800, and the screen shows it after
        // its refresh.
        assertEquals(800, account.balance, 0.001);
        idleUntil(() -> "800.00".equals(text(screen, R.id.balance)));
        assertTrue(text(screen, R.id.text_tip3).contains("2"));
    }

    @Test
    public void walletAddressIsAskedForByTheWithdrawalAndSetOnce() {
        login();
        DrawingMoneyActivity draw = launch(DrawingMoneyActivity.class);
        // Clears the queue so next() launches the wallet screen that the wallet choice opens.
        drain();
        click(draw, R.id.rbWallet);
        WalletAddressActivity wallet = (WalletAddressActivity) next();
        type(wallet, R.id.etAddress, "TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE");
        click(wallet, R.id.commit);
        toastIs("设置成功");
        // The stub stores the address together with a protocol of TRC20.
        assertEquals("TQn9Y2khEsLJW1ChVWFMSMeRDow5KcbLSE", account.data.get("walletAddress"));
        assertEquals("TRC20", account.data.get("protocol"));
        // After saving, the address is shown and the commit button hidden, so the address can be
        // set only once.
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.layAddress).getVisibility());
        assertEquals(View.GONE, wallet.findViewById(R.id.commit).getVisibility());
    }

    private static Map<String, Object> message(int id) {
        Map<String, Object> m = new HashMap<>();
        m.put("id", id);
        m.put("title", "消息" + id);
        m.put("content", "内容" + id);
        // Status 1 is the state before the message is read; a tap moves it to 2.
        m.put("status", 1);
        m.put("createTime", System.currentTimeMillis());
        return m;
    }

    @Test
    public void messagesAreReadOnTapAndDeletedInEditMode() {
        login();
        UserApi.messages(account).add(message(1));
        UserApi.messages(account).add(message(2));
        MessageListActivity screen = launch(MessageListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter() != null);
        row(screen.getWindow().getDecorView(), 0).performClick();
        // The tap marks message 0 in the stub; the short idle then lets the detail dialog show.
        idleUntil(() -> Integer.valueOf(2).equals(UserApi.messages(account).get(0).get("status")));
        idleFor(500);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The right title button switches on edit mode; in edit mode a row tap selects the row,
        // and delete removes the selection.
        click(screen, R.id.lt_main_title_right);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.edit_layout).getVisibility());
        row(screen.getWindow().getDecorView(), 1).performClick();
        click(screen, R.id.delete);
        idleUntil(() -> UserApi.messages(account).size() == 1);
        assertEquals("消息1", UserApi.messages(account).get(0).get("title"));
    }

    @Test
    public void platformWalletsTakeATransferAndRefreshTheirBalance() {
        login();
        RealPersonExchangeActivity screen = launch(RealPersonExchangeActivity.class);
        // The main balance starts at the account's 1000.
        idleUntil(() -> text(screen, R.id.balance).contains("1000.00"));
        View ag = row(screen.getWindow().getDecorView(), 0);
        ag.findViewById(R.id.input).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.content)).setText("100");
        // Moving 100 into the first platform's wallet lowers the main balance to 900.
        dialog.findViewById(R.id.yes_action).performClick();
        idleUntil(() -> text(screen, R.id.balance).contains("900.00"));
        row(screen.getWindow().getDecorView(), 0).findViewById(R.id.refresh).performClick();
        // The row is looked up and laid out again on each check so its re-bound balance is read;
        // the platform balance has one decimal, not two.
        idleUntil(() -> "100.0".equals(((TextView) row(screen.getWindow().getDecorView(), 0).findViewById(R.id.balance_item)).getText().toString()));
    }
}
