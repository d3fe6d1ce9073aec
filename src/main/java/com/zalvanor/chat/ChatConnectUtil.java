/*
 * Holds the process-wide chat session state and drives a three-step connection. First a platform
 * request returns the chat domain and user token, then that token is authenticated, and finally a
 * ChatClient opens on a wss URL built from both. The static token, login bean, user-info bean and
 * client are shared with ChatClient and the member screens. isConnecting blocks overlapping
 * attempts until a failed request, or ChatClient's open, close or error callback, clears it. The
 * class also caches whether chat is switched on and offers checks for whether a client exists or
 * is open.
 */
package com.zalvanor.chat;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalvanor.app.Url;
import com.zalvanor.chat.bean.ChatLoginBean;
import com.zalvanor.chat.bean.ChatUseInfoBean;
import com.zalvanor.chat.bean.IsChatBean;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;

import java.net.URI;
import java.net.URISyntaxException;

public class ChatConnectUtil {
    /**
     * token, chatLoginBean and chatUseInfoBean are set by a successful connect and nulled by
     * Disconnect.
     */
    public static String token;
    public static ChatLoginBean chatLoginBean;
    public static ChatUseInfoBean chatUseInfoBean;
    /**
     * Not cleared by Disconnect, so it keeps the last client after a disconnect.
     */
    public static ChatClient chatClient;
    /**
     * True from the start of connect until a request fails or ChatClient reports open, close or
     * error.
     */
    private static boolean isConnecting;


    public static boolean isIsConnecting() {
        return isConnecting;
    }

    public static void setIsConnecting(boolean isConnecting) {
        ChatConnectUtil.isConnecting = isConnecting;
    }

    /**
     * Closes the current client but keeps the reference. isConnected turns false once the socket
     * closes, while isFistNoConnect stays false.
     */
    public static void Disconnect() {
        if (chatClient != null) {
            chatClient.close();
        }
        token = null;
        chatLoginBean = null;
        chatUseInfoBean=null;

    }

    /**
     * With a client, it only flags the close as a restart and closes. The callback goes unused
     * there and no new connection starts, and onClose posts DisConnectEvent(false). With no client
     * yet, it runs a full connect.
     */
    public static void restConnect(Context context, ChatConnectionCallback chatConnectionCallback){
        if (chatClient!=null) {
            chatClient.isRestConect=true;
            chatClient.close();
        }else{
            ChatConnectUtil.connect(context,chatConnectionCallback);
        }
    }

    /**
     * True only until the first client is created after successful authentication, because
     * chatClient is never reset to null.
     */
    public static boolean isFistNoConnect() {
        if (chatClient == null)
            return true;
        return false;
    }

    public static boolean isConnected() {
        if (chatClient != null && chatClient.isOpen()) {
            return true;
        }
        return false;
    }

    /**
     * After one successful lookup, later calls answer from ChatClient.ischat without a request. A
     * response that is not successful invokes no callback and leaves both flags unchanged. Parse
     * and network errors report false but leave isGetChat false, so the next call asks again.
     */
    public static void getChatVisable(Context context,ChatVisableCallback chatVisableCallback){
        if (ChatClient.isGetChat) {
            if (chatVisableCallback!=null){
                chatVisableCallback.setVisable(ChatClient.ischat);
            }
        } else {
            HttpManager.getObjectNoLogin(context, IsChatBean.class, Url.ishasChat, null, new OkGoCallback<IsChatBean>() {
                @Override
                public void onSuccess(IsChatBean baseBean) {
                    if (baseBean.isSuccess()) {
                        ChatClient.isGetChat = true;
                        // Chat counts as enabled only when the switch key is "isChatOnOff" and its
                        // flag is "on"; any other pair reports false.
                        if ("isChatOnOff".equals(baseBean.getContent().getSwitchKey()) && "on".equals(baseBean.getContent().getOnFlag())) {
                            ChatClient.ischat = true;
                            if (chatVisableCallback!=null){
                                chatVisableCallback.setVisable(true);
                            }
                        } else {
                            ChatClient.ischat = false;
                            if (chatVisableCallback!=null){
                                chatVisableCallback.setVisable(false);
                            }
                        }
                    }

                }

                @Override
                public void parseError() {
                    ChatClient.ischat=false;
                    if (chatVisableCallback!=null){
                        chatVisableCallback.setVisable(false);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    ChatClient.ischat=false;
                    if (chatVisableCallback!=null){
                        chatVisableCallback.setVisable(false);
                    }
                }
            });
        }
    }

    public static  void connect(final Context context, final ChatConnectionCallback chatConnectionCallback) {
        // A second call while an attempt is in flight is dropped without calling the callback.
        if (isConnecting) {
            return;
        }
        // Closing the previous client and clearing credentials first stops old session values from
        // mixing with the new login.
        Disconnect();
        isConnecting = true;
        HttpManager.getObject(context, ChatLoginBean.class, Url.getPlatChat, null, new OkGoCallback<ChatLoginBean>() {
            @Override
            public void onSuccess(ChatLoginBean chatLoginBean1) {
                if (chatLoginBean1.isSuccess()) {
                    chatLoginBean = chatLoginBean1;
                    Url.CHAT_BASE_URL = chatLoginBean.getContent().getDomainUrl();
                    Url.chat_connect = "wss://"+chatLoginBean.getContent().getDomainUrl().split("://")[1]+"/websocket?token=";
                    Url.setchatUrl();
                    ChatConnectUtil.token = chatLoginBean1.getContent().getUserToken();
                    // The token is passed on explicitly and later appended to chat_connect to form
                    // the socket URI.
                    getAuthentication( context, chatLoginBean1.getContent().getUserToken(), chatConnectionCallback);
                } else {
                    isConnecting = false;
                    if (!TextUtils.isEmpty(chatLoginBean1.getMsg()) && chatConnectionCallback!=null){
                        chatConnectionCallback.errorConnect(chatLoginBean1.getMsg());
                    }
                }
            }

            @Override
            public void parseError() {
                isConnecting = false;
                if (chatConnectionCallback!=null){
                    chatConnectionCallback.errorConnect("请求出错");
                }
            }

            @Override
            public void onError(Response<String> response) {
                isConnecting = false;
                if (chatConnectionCallback!=null){
                    chatConnectionCallback.errorConnect("请求出错");
                }
            }
        });
    }

    /**
     * Success means code 1. Only then is the user record stored, which ChatClient's constructor
     * and message filters rely on, and the socket opened.
     */
    private static void getAuthentication(final Context context, final String token,  final ChatConnectionCallback chatConnectionCallback) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("token", token);
        HttpManager.postObject(context, ChatUseInfoBean.class, Url.getAuthentication, httpParams, new OkGoCallback<ChatUseInfoBean>() {
            @Override
            public void onSuccess(ChatUseInfoBean chatUseInfoBean) {
                try {
                    if (chatUseInfoBean.getCode() == 1) {
                        ChatConnectUtil.chatUseInfoBean = chatUseInfoBean;
                        chatClient = new ChatClient(new URI(Url.chat_connect + token));
                        // connect() returns before the handshake, and isConnecting stays true
                        // until ChatClient's onOpen, onClose or onError clears it.
                        chatClient.connect();
                    } else {
                        isConnecting = false;

                        // A failure with an empty message clears the flag without notifying the
                        // caller.
                        if (!TextUtils.isEmpty(chatUseInfoBean.getMsg()) && chatConnectionCallback!=null){
                            chatConnectionCallback.errorConnect(chatUseInfoBean.getMsg());
                        }
                    }
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void parseError() {
                isConnecting = false;
                if (chatConnectionCallback!=null){
                    chatConnectionCallback.errorConnect("请求出错");
                }
            }

            @Override
            public void onError(Response<String> response) {
                isConnecting = false;
                if (chatConnectionCallback!=null){
                    chatConnectionCallback.errorConnect("请求出错");
                }
            }
        });
    }
    /**
     * Receives either the server's message or a fixed error text. Success is never reported here;
     * it is signalled by ConnectSuccessEvent instead.
     */
    public interface ChatConnectionCallback{
        void errorConnect(String msg);
    }
    public interface ChatVisableCallback{
        void setVisable(boolean visable);
    }
}
