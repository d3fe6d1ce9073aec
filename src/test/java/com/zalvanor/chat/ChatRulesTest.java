package com.zalvanor.chat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.zalvanor.R;
import com.zalvanor.chat.bean.ThrowItemBean;
import com.zalvanor.mvp.home.fragment.HomeActFragment2;
import com.zalvanor.mvp.record.LotteryRecordActivity;
import com.zalvanor.single.UserInfo;
import com.zalvanor.stub.BettingApi;
import com.zalvanor.stub.ChatApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the chat jobs rest on: the switch, mutes, red packets, withdrawals, leaves, rooms, follow bets. */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest extends ChatTestBase {

    @Test
    public void chatSwitchedOffHidesHomeEntriesAndBetsOfferRecords() {
        // The stub reads this static flag in its ishasChat and getPlatChat endpoints; the finally
        // block restores it because the flag outlives this test.
        ChatApi.chatOn = false;
        try {
            HomeActFragment2 home = new HomeActFragment2();
            host().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            // This waits until the switch answer has come back, so the visibility checks below see
            // its result and not the layout's defaults.
            idleUntil(() -> ChatClient.isGetChat);
            assertEquals(View.GONE, home.getView().findViewById(R.id.chat_item).getVisibility());
            assertEquals(View.GONE, home.getView().findViewById(R.id.admin_item).getVisibility());
            assertFalse(ChatConnectUtil.isIsConnecting() || ChatConnectUtil.isConnected());
            // With chat off, sharing a bet offers a dialog, and the test expects its NO choice to
            // open the lottery records screen.
            ShareUtil.shareBetting(host(), new HttpParams());
            clickDialog(NO);
            assertEquals(LotteryRecordActivity.class.getName(), shadowOf(host()).getNextStartedActivity().getComponent().getClassName());
        } finally {
            ChatApi.chatOn = true;
        }
    }

    @Test
    public void mutesShowTheBanBarAndStopMessages() {
        ChatActivity a = room("", "");
        // A ban on one account is pushed only to that account's sockets, as a "banned" frame.
        ChatApi.ban("demo01", true);
        idleUntil(() -> a.banLayout.getVisibility() == View.VISIBLE);
        assertEquals("您已被禁言", a.banTxt.getText().toString());
        a.ekBar.getEtChat().setText("我被禁言了吗");
        a.ekBar.getBtnSend().performClick();
        Message mine = a.adapter.getData().get(0);
        idleFor(1500);
        // The stub's send_msg refuses muted senders before post() stamps a time, so the local row
        // keeps time 0 even after the 1500 ms wait.
        assertEquals(0, mine.getChat().getTime());
        ChatApi.ban("demo01", false);
        idleUntil(() -> a.banLayout.getVisibility() == View.GONE);
        // "all" is pushed to every socket and gives a different bar text from a personal ban.
        ChatApi.ban("all", true);
        idleUntil(() -> a.banLayout.getVisibility() == View.VISIBLE);
        assertEquals("全体禁言中", a.banTxt.getText().toString());
        ChatApi.ban("all", false);
        idleUntil(() -> a.banLayout.getVisibility() == View.GONE);
    }

    @Test
    public void redPacketIsGrabbedOnceAndNeedsAValidAmount() {
        ChatActivity a = room("", "");
        // 0.01 split 5 ways is refused because the stub needs at least 0.01 per share, here 5 ×
        // 0.01 = 0.05.
        sendRedPack(a, "0.01", "5");
        idleUntil(() -> "请输入正确的金额和个数".equals(ShadowToast.getTextOfLatestToast()));
        sendRedPack(a, "1", "1");
        // The red packet card (msgType 4) counts as accepted only once the server has stamped a
        // time on it.
        idleUntil(() -> !a.adapter.getData().isEmpty() && a.adapter.getData().get(0).getChat().getMsgType() == 4 && a.adapter.getData().get(0).getChat().getTime() > 0);
        View packet = row(a.recyclerview, 0).findViewById(R.id.img_content);
        packet.performClick();
        Dialog got = shown(R.id.more);
        // A packet with one share gives its whole amount to the first grab, so 1 yuan shows as
        // "1.0元".
        assertEquals("1.0元", ((TextView) got.findViewById(R.id.money)).getText().toString());
        got.dismiss();
        // The balance is read after the first grab so that the refused second grab must leave it
        // unchanged.
        double balance = backend.state.accounts.get("demo01").balance;
        packet.performClick();
        assertEquals("您已经抢过了", ((TextView) shown(R.id.more).findViewById(R.id.title)).getText().toString());
        assertEquals(balance, backend.state.accounts.get("demo01").balance, 0.001);
    }

    @Test
    public void withdrawnMessageLeavesTheRoom() {
        // The message is posted before the room opens, so it arrives through history as row 0, the
        // newest first.
        ChatApi.say(ChatApi.ADMIN, "", 1, "这条会被撤回");
        ChatActivity a = room("", "");
        Message withdrawn = a.adapter.getData().get(0);
        assertEquals("这条会被撤回", withdrawn.getChat().getContent());
        // The delete frame names the refleshId and is pushed to every socket. The row must then
        // disappear from the adapter.
        ChatApi.delete(withdrawn.getRefleshId());
        idleUntil(() -> !a.adapter.getData().contains(withdrawn));
    }

    @Test
    public void onlyALeaveNamingThisUserEndsItsSession() {
        ChatActivity a = room("", "");
        int rows = a.adapter.getItemCount();
        // A leave naming another user reaches this socket too. The next admin message must still
        // add exactly one row, with the session and activity untouched.
        ChatApi.leave("demo02", "demo02离开了");
        ChatApi.say(ChatApi.ADMIN, "", 1, "离开之后的消息");
        idleUntil(() -> a.adapter.getItemCount() == rows + 1);
        assertTrue(UserInfo.getInstance().isLogin);
        assertFalse(a.isFinishing());
        // Only a leave naming the logged-in account closes the room and logs the user out.
        ChatApi.leave("demo01", "您已在别处登录");
        idleUntil(a::isFinishing);
        assertFalse(UserInfo.getInstance().isLogin);
    }

    @Test
    public void privateChatShowsOnlyItsOwnConversation() {
        ChatActivity a = room(ChatApi.ADMIN, "客服小美");
        assertEquals(View.GONE, a.ltMainImgRight.getVisibility());
        int rows = a.adapter.getItemCount();
        // The group message must not appear in a private room, while the private one adds exactly
        // one row. The extra 300 ms gives a stray group row time to show up.
        ChatApi.say(ChatApi.ADMIN, "", 1, "群里的消息");
        ChatApi.say(ChatApi.ADMIN, "demo01", 1, "私聊的消息");
        idleUntil(() -> a.adapter.getItemCount() == rows + 1);
        idleFor(300);
        assertEquals("私聊的消息", a.adapter.getData().get(0).getChat().getContent());
        a.ekBar.getEtChat().setText("收到");
        a.ekBar.getBtnSend().performClick();
        Message mine = a.adapter.getData().get(0);
        idleUntil(() -> mine.getChat().getTime() > 0);
        // The reply is addressed to the peer, and the two new rows are the incoming message and
        // this one.
        assertEquals(ChatApi.ADMIN, mine.getChat().getTo());
        assertEquals(rows + 2, a.adapter.getItemCount());
    }

    @Test
    public void followBetBeyondTheBalanceIsRefused() {
        // A real bet is placed first, and its qiHao is reused so that the followed item names an
        // existing issue.
        HttpParams bet = ChatJobsTest.placeBet();
        room("", "");
        ThrowItemBean item = new ThrowItemBean();
        item.setLotCode("CQSSC");
        item.setLotName("重庆时时彩");
        item.setQiHao(bet.urlParamsMap.get("qiHao").get(0));
        item.setPlayName("两面-整合");
        item.setData(JSON.parseArray("[{\"name\":\"总和大\",\"oddsId\":\"1\",\"money\":10}]", ThrowItemBean.DataBean.class));
        ChatWithBettingActivity.start(host(), item, ChatConnectUtil.token);
        ChatWithBettingActivity follow = next();
        int bets = BettingApi.bets(backend.state.accounts.get("demo01")).size();
        // A lone dot, which is not a number, is typed before 5000, so the field has to cope with
        // it before taking the real stake.
        follow.setEachValue.setText(".");
        follow.setEachValue.setText("5000");
        follow.betting.performClick();
        assertEquals("余额不足", ((TextView) shown(YES).findViewById(R.id.content)).getText().toString());
        // A refused follow bet must add no bet to the account and must leave the follow screen
        // open.
        assertEquals(bets, BettingApi.bets(backend.state.accounts.get("demo01")).size());
        assertFalse(follow.isFinishing());
    }

    /**
     * Opens the red packet dialog from the room's button, fills amount and count, and presses the
     * positive button. The server's answer arrives asynchronously.
     */
    private static void sendRedPack(ChatActivity a, String money, String count) {
        a.findViewById(R.id.chat_redpack).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.money)).setText(money);
        ((EditText) d.findViewById(R.id.count)).setText(count);
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }
}
