/*
 * Runs Robolectric tests for the chat features, each started from the entry the user uses: home
 * tile, admin list, room, red packet button, shared bet, profile, member icon and floating button.
 * Server-side messages are injected with ChatApi.say, and every step waits with idleUntil on a
 * visible result rather than a fixed delay. Adapters list the newest message at index 0. pickImage
 * answers a screen's photo picker with a generated PNG. placeBet places a real bet over HTTP so
 * that sharing and following have a bet to work on.
 */
package com.zalvanor.chat;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.chat.adapter.ChatAdapter;
import com.zalvanor.chat.redpack.RedPackDetailsActivity;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.home.adapter.AdminAdapter2;
import com.zalvanor.mvp.home.fragment.HomeActFragment2;
import com.zalvanor.mvp.usercenter.bean.ResultBean;
import com.zalvanor.stub.BettingApi;
import com.zalvanor.stub.ChatApi;
import com.zalvanor.stub.ChatServer;
import com.zalvanor.view.floatview.DraggableFloatView;
import com.zalvanor.view.floatview.ShowChatBtnUtil;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per chat job, each started where the user starts it. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest extends ChatTestBase {

    @Test
    public void homeTileRunsTheChatServiceLiveAndReconnects() {
        HomeActFragment2 home = new HomeActFragment2();
        // commitNow attaches the fragment synchronously, so its view exists before the connection
        // wait.
        host().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        idleUntil(ChatConnectUtil::isConnected);
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.chat_item).getVisibility());
        TextView tip = home.getView().findViewById(R.id.chat_tip);
        // the history that the connection asks for lands first, so that it can't overwrite what follows
        idleUntil(() -> !tip.getText().toString().equals("连接中...") && idleCalls());
        // Draining queued main-thread work applies the history before the new message is said.
        ShadowLooper.idleMainLooper();
        // An empty recipient addresses the group room. A user name, as below, addresses a private
        // chat.
        ChatApi.say(ChatApi.ADMIN, "", 1, "第一期开奖了");
        // The tile shows the sender's nickname, a colon and the content.
        idleUntil(() -> tip.getText().toString().equals("客服小美: 第一期开奖了"));

        int pings = ChatServer.pings;
        // Moving the main looper 30 seconds ahead lets a scheduled ping run, which the pings
        // counter then shows.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        idleUntil(() -> ChatServer.pings > pings);

        // 1006 is the WebSocket code for an abnormal closure, so the client sees a lost link and
        // not an orderly close.
        ChatConnectUtil.chatClient.closeConnection(1006, "lost");
        idleUntil(() -> tip.getText().toString().equals("连接断开"));
        // Confirming the disconnect dialog has to bring the connection back.
        clickDialog(YES);
        idleUntil(ChatConnectUtil::isConnected);
    }

    @Test
    public void adminListShowsLastMessagesLiveAndOpensPrivateChat() {
        // The message is said before the list opens, so it must appear as the last message on
        // first load.
        ChatApi.say(ChatApi.ADMIN, "demo01", 1, "您好，请问有什么可以帮您");
        ChatAdminActivity.start(host());
        ChatAdminActivity a = next();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // Row 0 is the lobby and row 1 the admin's conversation.
        idleUntil(() -> rv.getAdapter() != null && "您好，请问有什么可以帮您".equals(((AdminAdapter2) rv.getAdapter()).getData().get(1).getMsgContent()));
        AdminAdapter2 adapter = (AdminAdapter2) rv.getAdapter();
        assertEquals("互动大厅", adapter.getData().get(0).getNickname());
        ChatApi.say(ChatApi.ADMIN, "demo01", 2, "https://img/1.png");
        // A type 2 message with a URL is summarised as [图片], updated while the list is open.
        idleUntil(() -> "[图片]".equals(adapter.getData().get(1).getMsgContent()));

        // Tapping the admin row opens a private chat whose name is the admin's id.
        row(rv, 1).performClick();
        ChatActivity chat = next();
        assertEquals("客服小美", chat.ltMainTitle.getText().toString());
        assertEquals(ChatApi.ADMIN, chat.name);
    }

    @Test
    public void roomListsHistorySendsTextAndImagesAndShowsOthersLive() throws Exception {
        ChatApi.say(ChatApi.ADMIN, "", 1, "欢迎新朋友");
        ChatActivity a = room("", "");
        assertEquals("互动大厅", a.ltMainTitle.getText().toString());
        assertEquals("欢迎新朋友", a.adapter.getData().get(0).getChat().getContent());
        idleUntil(() -> ChatApi.announcement.equals(a.notice.getText().toString()));

        a.ekBar.getEtChat().setText("大家好😊");
        a.ekBar.getBtnSend().performClick();
        Message mine = a.adapter.getData().get(0);
        // A message's time stays 0 until the server accepts it, so a positive time marks it as
        // sent.
        idleUntil(() -> mine.getChat().getTime() > 0);
        assertEquals("大家好😊", a.adapter.getData().get(0).getChat().getContent());
        assertEquals("欢迎新朋友", a.adapter.getData().get(1).getChat().getContent());
        // Own messages use the right-hand layout, and others' messages the left-hand one.
        assertEquals(ChatAdapter.RIGHT_TEXT, a.adapter.getItemViewType(0));

        ChatApi.say(ChatApi.ADMIN, "", 1, "欢迎欢迎");
        idleUntil(() -> "欢迎欢迎".equals(a.adapter.getData().get(0).getChat().getContent()));
        assertEquals(ChatAdapter.LEFT_TEXT, a.adapter.getItemViewType(0));

        a.findViewById(R.id.chat_img).performClick();
        // chat_img opens the photo picker, which pickImage then answers.
        pickImage(a, "p.png", 40, 30);
        Message img = a.adapter.getData().get(0);
        // The image shows at once with the sending flag. After upload, its content becomes a URL
        // under CHAT_BASE_URL/img/.
        assertTrue(img.sending);
        idleUntil(() -> !img.sending && img.getChat().getContent().startsWith(Url.CHAT_BASE_URL + "/img/"));
        assertEquals(ChatAdapter.RIGHT_IMG, a.adapter.getItemViewType(0));
    }

    @Test
    public void redPacketIsSentGrabbedAndDetailed() {
        ChatActivity a = room("", "");
        double balance = backend.state.accounts.get("demo01").balance;
        a.findViewById(R.id.chat_redpack).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.money)).setText("10");
        ((EditText) d.findViewById(R.id.count)).setText("2");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Message type 4 is a red packet. A positive time means the server accepted it.
        idleUntil(() -> !a.adapter.getData().isEmpty() && a.adapter.getData().get(0).getChat().getMsgType() == 4 && a.adapter.getData().get(0).getChat().getTime() > 0);
        // The whole 10 leaves the balance when the packets are sent, before anyone grabs one.
        assertEquals(balance - 10, backend.state.accounts.get("demo01").balance, 0.001);

        // Grabbing one of the user's own two packets returns part of the 10, strictly between 0
        // and 10, to the balance.
        row(a.recyclerview, 0).findViewById(R.id.img_content).performClick();
        TextView money = shown(R.id.more).findViewById(R.id.money);
        double got = Double.parseDouble(money.getText().toString().replace("元", ""));
        assertTrue(got > 0 && got < 10);
        assertEquals(balance - 10 + got, backend.state.accounts.get("demo01").balance, 0.001);

        // The dialog's more view opens the details, which count 2 packets, 10.0 and 1 taken.
        ShadowDialog.getLatestDialog().findViewById(R.id.more).performClick();
        RedPackDetailsActivity details = next();
        assertTrue(((TextView) details.findViewById(R.id.info)).getText().toString().contains("共2个红包，10.0元，已领取1个"));
    }

    @Test
    public void sharedBetShowsAsCardAndFollowingPlacesTheBet() {
        HttpParams bet = placeBet();
        // The chat switch is fetched first. ChatClient.isGetChat marks that it has arrived.
        ChatConnectUtil.getChatVisable(host(), null);
        idleUntil(() -> ChatClient.isGetChat);
        ShareUtil.shareBetting(host(), bet);
        // Declining both dialogs sends the share on to the chat room, which is the next started
        // activity.
        clickDialog(NO);
        clickDialog(NO);
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ChatActivity room = next();
        idleUntil(() -> room.adapter != null && room.adapter.getItemCount() > 0);
        // The shared bet shows as a RIGHT_THROW card at the top.
        assertEquals(ChatAdapter.RIGHT_THROW, room.adapter.getItemViewType(0));

        int bets = BettingApi.bets(backend.state.accounts.get("demo01")).size();
        row(room.recyclerview, 0).findViewById(R.id.follow).performClick();
        ChatWithBettingActivity follow = next();
        // The card holds one item, so 5 each makes one new bet of 5.0, found at the old list size.
        follow.setEachValue.setText("5");
        follow.betting.performClick();
        List<Map<String, Object>> all = BettingApi.bets(backend.state.accounts.get("demo01"));
        idleUntil(() -> all.size() == bets + 1);
        assertEquals(5.0, (Double) all.get(bets).get("buyMoney"), 0.001);
        // Confirming the result dialog closes the follow screen.
        clickDialog(YES);
        assertTrue(follow.isFinishing());
    }

    @Test
    public void profileChangesNicknameSexAndHeadImage() throws Exception {
        // The room is opened first. The assertions below read ChatConnectUtil.chatUseInfoBean,
        // which they expect to be filled after that.
        room("", "");
        ChatUserActivity a = keep(Robolectric.buildActivity(ChatUserActivity.class));
        a.updateName.performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.content)).setText("阿飞");
        clickDialog(YES);
        idleUntil(() -> a.name.getText().toString().equals("阿飞"));
        assertEquals("阿飞", ChatConnectUtil.chatUseInfoBean.getData().getNickname());

        a.updateSex.performClick();
        AlertDialog sex = ShadowAlertDialog.getLatestAlertDialog();
        // Choice 1 of the sex list is 女.
        shadowOf(sex).clickOnItem(1);
        idleUntil(() -> a.sex.getText().toString().equals("女"));

        // Both permissions are granted so that the head image button goes straight on to its
        // dialog and picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        a.updateHead.performClick();
        clickDialog(YES);
        pickImage(a, "h.png", 40, 40);
        idleUntil(() -> ChatConnectUtil.chatUseInfoBean.getData().getHeadImg().startsWith(Url.CHAT_BASE_URL + "/img/"));
    }

    @Test
    public void memberIconListsOnlineMembersAndOwnRowOpensProfile() {
        ChatActivity a = room("", "");
        a.ltMainImgRight.performClick();
        ChatMemberListActivity2 list = next();
        idleUntil(() -> list.recyclerView.getAdapter() != null);
        // The list's first row is the user's own entry, which opens the profile screen.
        View own = row(list.recyclerView, 0);
        assertEquals(ChatConnectUtil.chatUseInfoBean.getData().getNickname(), ((TextView) own.findViewById(R.id.name)).getText().toString());
        own.performClick();
        assertEquals(ChatUserActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chatImageOpensPreviewAndFloatingButtonOpensRoom() {
        ChatApi.say(ChatApi.ADMIN, "", 2, "https://127.0.0.1/a.png");
        ChatActivity a = room("", "");
        row(a.recyclerview, 0).findViewById(R.id.img).performClick();
        Intent preview = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(preview.getComponent().getClassName().endsWith("BGAPhotoPreviewActivity"));
        // The preview is started with the tapped image's URL among its extras.
        assertTrue(preview.getExtras().toString().contains("https://127.0.0.1/a.png"));

        // With overlays allowed, chackshow adds the floating button to the window manager, where
        // the loop below finds it.
        ShadowSettings.setCanDrawOverlays(true);
        ShowChatBtnUtil.chackshow(a);
        View button = null;
        ShadowWindowManagerImpl wm = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(WindowManager.class));
        for (View v : wm.getViews()) if (v instanceof DraggableFloatView) button = v;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart count as a tap, not a drag. The tap
        // starts ChatActivity for the group room, whose name is empty.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent chat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("", chat.getStringExtra("name"));
        // Removing the window view keeps it from lingering into later tests.
        ShowChatBtnUtil.removeView();
    }

    /** Answers the screen's open photo picker with one w x h PNG, saved as file in the cache. */
    private static void pickImage(Activity a, String file, int w, int h) throws IOException {
        // The screen must already have started its picker for a result. That intent is what the
        // answer replies to.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), file);
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality argument has no effect on the written file.
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(f.getPath());
        // The chosen paths travel under EXTRA_SELECTED_PHOTOS in a RESULT_OK reply to the picker's
        // request.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("EXTRA_SELECTED_PHOTOS", paths));
    }

    /** A bet of demo01 on the current draw, as the betting screen places it. */
    static HttpParams placeBet() {
        // The callbacks run later, so their results are carried out through AtomicReferences and
        // awaited.
        AtomicReference<JSONObject> draw = new AtomicReference<>();
        HttpParams q = new HttpParams();
        q.put("lotCode", "CQSSC");
        HttpManager.getObject(RuntimeEnvironment.getApplication(), JSONObject.class, Url.getCountDown, q, new OkGoCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject o) {
                draw.set(o);
            }
        });
        idleUntil(() -> draw.get() != null);
        HttpParams p = new HttpParams();
        // The current draw's period number comes from the countdown reply's content.qiHao.
        p.put("qiHao", draw.get().getJSONObject("content").getString("qiHao"));
        p.put("lotCode", "CQSSC");
        p.put("lotType", "1");
        p.put("lotName", "重庆时时彩");
        p.put("playName", "两面-整合");
        // One item: 10 on 总和大 under oddsId 1.
        p.put("data", "[{\"name\":\"总和大\",\"oddsId\":\"1\",\"money\":\"10\"}]");
        AtomicReference<ResultBean> placed = new AtomicReference<>();
        HttpManager.postObject(RuntimeEnvironment.getApplication(), ResultBean.class, Url.dolotV2Bet, p, new OkGoCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean r) {
                placed.set(r);
            }
        });
        idleUntil(() -> placed.get() != null);
        // The server's message becomes the failure text if the bet is refused.
        assertTrue(placed.get().getMsg(), placed.get().isSuccess());
        return p;
    }
}
