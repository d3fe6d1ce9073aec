/*
 * Keeps one chat WebSocket session alive and turns its incoming JSON frames into EventBus events.
 * ChatConnectUtil creates the client after authentication and stores it in
 * ChatConnectUtil.chatClient. onOpen starts a repeating ping on a Handler, and onClose and onError
 * stop it and clear the shared connecting flag. onMessage reads the "type" field and posts a typed
 * bean, and it checks user-specific types against the name in ChatConnectUtil.chatUseInfoBean. The
 * isLeave and isRestConect flags are set before a close and decide which disconnect event onClose
 * posts.
 */
package com.zalvanor.chat;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.zalvanor.app.Url;
import com.zalvanor.chat.bean.BanBean;
import com.zalvanor.chat.bean.BannedBean;
import com.zalvanor.chat.bean.InvalidBean;
import com.zalvanor.chat.event.ConnectSuccessEvent;
import com.zalvanor.chat.event.DelMessage;
import com.zalvanor.chat.event.DisConnectEvent;
import com.zalvanor.chat.event.LeaveEvent;
import com.zalvanor.single.UserInfo;

import java.net.URI;
import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft;
import org.java_websocket.handshake.ServerHandshake;

public class ChatClient extends WebSocketClient {
    /**
     * Process-wide cache of the chat-switch lookup, filled by ChatConnectUtil.getChatVisable.
     * isGetChat becomes true only after a successful response, and ischat holds the resulting
     * on/off value.
     */
    public static boolean isGetChat=false;
    public static boolean ischat=false;
    /**
     * Set when the server reports that the current user left; while it is true, onClose posts no
     * DisConnectEvent.
     */
    private boolean isLeave=false;
    /**
     * Set by ChatConnectUtil.restConnect just before close(). onClose reads it once, resets it and
     * posts DisConnectEvent(false) instead of DisConnectEvent(true).
     */
    public  boolean isRestConect=false;
    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * creates the client, and pingRun runs on that thread.
     */
    private Handler handler=new Handler();
    private Message pingMessage;
    private long pingTime=30000;
    /**
     * Requires ChatConnectUtil.chatUseInfoBean to be non-null, since its getData() is read here.
     * The name is copied into the heart message only when that data is present.
     */
    public ChatClient(URI serverUri) {
        super(serverUri);
        pingMessage=new Message();
        pingMessage.setType("heart");
        Message.ChatBean chatBean=new Message.ChatBean();
        pingMessage.setChat(chatBean);
        pingMessage.getChat().setContent("重连");
        if (ChatConnectUtil.chatUseInfoBean.getData()!=null){
            chatBean.setName(ChatConnectUtil.chatUseInfoBean.getData().getName());
        }

    }


    /**
     * Leaves pingMessage null, so on a client built this way pingRun keeps rescheduling itself but
     * never sends a ping.
     */
    public ChatClient(URI serverURI, Draft draft) {
        super(serverURI, draft);
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        // Removing any pending run first keeps a single ping loop per client, even if onOpen fires
        // again.
        handler.removeCallbacks(pingRun);
        handler.postDelayed(pingRun,pingTime);
        ChatConnectUtil.setIsConnecting(false);
        EventBus.getDefault().post(new ConnectSuccessEvent());

    }


    /**
     * pingMessage only gates the send. The frame sent is the library's WebSocket ping, and it goes
     * through whichever client ChatConnectUtil.chatClient holds at that moment, not necessarily
     * this one.
     */
    Runnable pingRun=new Runnable() {
        @Override
        public void run() {
            if (pingMessage != null) {//发ping消息
                ChatConnectUtil.chatClient.sendPing();
            }
            // Rescheduling unconditionally repeats the loop every pingTime until onClose or
            // onError removes it.
            handler.postDelayed(pingRun,pingTime);
        }
    };


    @Override
    public void onClose(int code, String reason, boolean remote) {
        Log.e("web", "断开");
        handler.removeCallbacks(pingRun);
        ChatConnectUtil.setIsConnecting(false);
        // A server-requested leave suppresses both disconnect events, so no DisConnectEvent
        // follows a leave.
        if (!isLeave) {
             isLeave=false;
            if (isRestConect){
                isRestConect=false;
                EventBus.getDefault().post(new DisConnectEvent(false));

            }else {
                EventBus.getDefault().post(new DisConnectEvent(true));
            }
        }


    }

    @Override
    public void onError(Exception ex) {
        // Only stops the ping and clears the connecting flag; no event is posted from here.
        handler.removeCallbacks(pingRun);
        ChatConnectUtil.setIsConnecting(false);
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
    }

    @Override
    public void onMessage(String text) {
        Log.e("web", "onMessage1:" + text);
        try {
            // Every branch runs inside this try. Malformed JSON, a missing field or a null user
            // record drops the frame without posting any event, and an unknown type is simply
            // ignored.
            JSONObject jsonArray = JSONObject.parseObject(text);
            String type = jsonArray.getString("type");
            if ("message".equals(type) || "redPaper".equals(type)) {
                Message message = JSON.parseObject(text, Message.class);
                // Clears the sending flag on the parsed bean before it is posted.
                message.setSending(false);
                EventBus.getDefault().post(message);
            } else if ("invalid".equals(type)) {
                InvalidBean invalidBean = JSON.parseObject(text, InvalidBean.class);
                if (!TextUtils.isEmpty(invalidBean.getName())) {
                    // Posted only when the frame's name equals the logged-in chat user's name;
                    // frames for other users are discarded.
                    if (ChatConnectUtil.chatUseInfoBean != null && ChatConnectUtil.chatUseInfoBean.getData().getName().equals(invalidBean.getName()))
                        EventBus.getDefault().post(invalidBean);
                }
            } else if ("delete".equals(type)) {
                DelMessage delMessage = JSON.parseObject(text, DelMessage.class);
                EventBus.getDefault().post(delMessage);
            } else if ("banned".equals(type)) {
                BannedBean bannedBean = JSON.parseObject(text, BannedBean.class);
                if (!TextUtils.isEmpty(bannedBean.getName())) {
                    if (ChatConnectUtil.chatUseInfoBean != null && ChatConnectUtil.chatUseInfoBean.getData().getName().equals(bannedBean.getName()))
                        EventBus.getDefault().post(bannedBean);
                }
                // A name of "all" applies to everyone, so the bean is posted whatever the current
                // user is.
                if ("all".equals(bannedBean.getName())) {
                    EventBus.getDefault().post(bannedBean);
                }
            } else if ("ban".equals(type)) {
                BanBean banBean = JSON.parseObject(text, BanBean.class);
                if (!TextUtils.isEmpty(banBean.getName())) {
                    if (ChatConnectUtil.chatUseInfoBean != null && ChatConnectUtil.chatUseInfoBean.getData().getName().equals(banBean.getName()))
                        EventBus.getDefault().post(banBean);
                }
            } else if ("leave".equals(type)) {
                // Only a name that matches the current user sets isLeave, logs out and posts
                // LeaveEvent; another user's leave is ignored.
                String name = jsonArray.getString("name");
                if (!TextUtils.isEmpty(name)){
                    if (ChatConnectUtil.chatUseInfoBean!=null&&name.equals(ChatConnectUtil.chatUseInfoBean.getData().getName())){
                        // Must be set before the socket closes so that onClose skips its
                        // disconnect event.
                        isLeave=true;
                        OkGo.post(Url.BASE_URL + Url.logout).execute();
                        UserInfo.getInstance().logout();
                        // LeaveEvent carries the frame's "message" field, which is null if the
                        // field is absent.
                        EventBus.getDefault().post(new LeaveEvent(jsonArray.getString("message")));
                    }
                }
            }

        } catch (Exception e) {

        }
    }
}
