/*
 * Builds outgoing chat messages from the signed-in user's data, which is held in static fields of
 * ChatConnectUtil, and posts them to the server. The three builders check that chatClient exists
 * and is connected and that chatUseInfoBean is loaded. If not, they show a toast and return null.
 * They only fill in a Message and do not send it. sendMessageToServer sends such a Message over
 * HTTP, and the remaining helpers prefix a URL with the login's domain and format timestamps.
 */
package com.zalvanor.chat;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalvanor.app.Url;
import com.zalvanor.chat.bean.MsgBean;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 发送消息的工具类
 */
public class SendUtil {

    /**
     * 发送文本消息
     * <p>
     */
    public static Message sendText(Context context, String id, String text) {
        // A null return tells the caller nothing was built, and the toast has already told the
        // user why.
        if (ChatConnectUtil.chatClient == null || !ChatConnectUtil.isConnected()) {
            Toast.makeText(context, "未连接", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (ChatConnectUtil.chatUseInfoBean == null) {
            Toast.makeText(context, "获取数据异常", Toast.LENGTH_SHORT).show();
            return null;
        }
        Message message = new Message();
        message.setType("message");
        // The refresh id is the current time in milliseconds with the user's name appended. For
        // example, 1000 and name "x" give "1000x", so two messages built by one user in the same
        // millisecond would share an id.
        message.setRefleshId(System.currentTimeMillis() + ChatConnectUtil.chatUseInfoBean.getData().getName());
        Message.ChatBean chatBean = new Message.ChatBean();
        message.setChat(chatBean);
        chatBean.setId(ChatConnectUtil.chatUseInfoBean.getData().getId());
        chatBean.setContent(text);
        // The sender label is the nickname when it is non-null and non-empty, otherwise the login
        // name.
        if (!TextUtils.isEmpty(ChatConnectUtil.chatUseInfoBean.getData().getNickname()))
            chatBean.setForm(ChatConnectUtil.chatUseInfoBean.getData().getNickname());
        else
            chatBean.setForm(ChatConnectUtil.chatUseInfoBean.getData().getName());
        chatBean.setName(ChatConnectUtil.chatUseInfoBean.getData().getName());
        chatBean.setGrade(ChatConnectUtil.chatUseInfoBean.getData().getGrade());
        chatBean.setTo(id);
        // The text builder sets msgType 1, the image builder 2 and the red-packet builder 4.
        chatBean.setMsgType(1);
        chatBean.setLevel(ChatConnectUtil.chatUseInfoBean.getData().getLevel());
        chatBean.setHeadImg(ChatConnectUtil.chatUseInfoBean.getData().getHeadImg());
        // Requires ChatConnectUtil.chatLoginBean to be set, because its platform id is copied onto
        // the message.
        message.setPlatformId(ChatConnectUtil.chatLoginBean.getContent().getPlatformId());
        return message;
    }

    /**
     * 拼接url
     */
    public static String getChatAllUrl(String url) {
        // Concatenates the current login's domain and url as they are, so domain D and url "/b"
        // give "D/b". No separator is added, so one side must supply the slash.
        return ChatConnectUtil.chatLoginBean.getContent().getDomainUrl() + url;
    }

    /**
     * 获取年月日时分秒
     */
    public static String getHMS(long time) {
        // Formats time as year-month-day with 24-hour, zero-padded time in the device's default
        // time zone, using a new SimpleDateFormat on each call.
        Calendar nowCalendar = Calendar.getInstance();
        nowCalendar.setTimeInMillis(time);
        Date date = nowCalendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String str = format.format(date);
        return str;
    }


    /**
     * Serialises a Message with no fields set to JSON and writes it directly to chatClient instead
     * of posting it over HTTP.
     */
    private static void SendPing() {
        Message message = new Message();
        String warpmessage = JSON.toJSONString(message);
        ChatConnectUtil.chatClient.send(warpmessage);
    }


    /**
     * 发送图片消息
     * <p>
     */
    public static Message getSendImg(Context context, String id, String content, String imgPath) {
        if (ChatConnectUtil.chatClient == null || !ChatConnectUtil.isConnected()) {
            Toast.makeText(context, "未连接", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (ChatConnectUtil.chatUseInfoBean == null) {
            Toast.makeText(context, "获取数据异常", Toast.LENGTH_SHORT).show();
            return null;
        }
        Message message = new Message();
        message.setType("message");
        // Only the image builder marks its message as sending.
        message.setSending(true);
        message.setRefleshId(System.currentTimeMillis() + ChatConnectUtil.chatUseInfoBean.getData().getName());
        Message.ChatBean chatBean = new Message.ChatBean();
        message.setChat(chatBean);
        chatBean.setId(ChatConnectUtil.chatUseInfoBean.getData().getId());
        // Missing content is stored as an empty string rather than null.
        if (!TextUtils.isEmpty(content))
            chatBean.setContent(content);
        else
            chatBean.setContent("");
        if (!TextUtils.isEmpty(ChatConnectUtil.chatUseInfoBean.getData().getNickname()))
            chatBean.setForm(ChatConnectUtil.chatUseInfoBean.getData().getNickname());
        else
            chatBean.setForm(ChatConnectUtil.chatUseInfoBean.getData().getName());
        chatBean.setName(ChatConnectUtil.chatUseInfoBean.getData().getName());
        chatBean.setGrade(ChatConnectUtil.chatUseInfoBean.getData().getGrade());
        chatBean.setTo(id);
        chatBean.setMsgType(2);
        chatBean.setLevel(ChatConnectUtil.chatUseInfoBean.getData().getLevel());
        chatBean.setHeadImg(ChatConnectUtil.chatUseInfoBean.getData().getHeadImg());

        BitmapFactory.Options options = new BitmapFactory.Options();
        // 不加载bitmap到内存中
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile reads only the image bounds and fills outWidth
        // and outHeight. If imgPath cannot be decoded, Android sets both to -1, and those values
        // are stored as the image size.
        BitmapFactory.decodeFile(imgPath, options);
        chatBean.setImgWidth(options.outWidth);
        chatBean.setImgHeight(options.outHeight);
        message.setPlatformId(ChatConnectUtil.chatLoginBean.getContent().getPlatformId());
        return message;
    }

    /**
     * 发送红包数据
     * <p>
     */
    public static Message sendRedPack(Context context, String id, String text, int redPackId) {
        if (ChatConnectUtil.chatClient == null || !ChatConnectUtil.isConnected()) {
            Toast.makeText(context, "未连接", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (ChatConnectUtil.chatUseInfoBean == null) {
            Toast.makeText(context, "获取数据异常", Toast.LENGTH_SHORT).show();
            return null;
        }
        Message message = new Message();
        // Red packets use type "redPaper" instead of "message" and carry the packet id given by
        // the caller.
        message.setType("redPaper");
        message.setRefleshId(System.currentTimeMillis() + ChatConnectUtil.chatUseInfoBean.getData().getName());
        Message.ChatBean chatBean = new Message.ChatBean();
        message.setChat(chatBean);
        chatBean.setRedpacketId(redPackId);
        chatBean.setId(ChatConnectUtil.chatUseInfoBean.getData().getId());
        chatBean.setContent(text);
        if (!TextUtils.isEmpty(ChatConnectUtil.chatUseInfoBean.getData().getNickname()))
            chatBean.setForm(ChatConnectUtil.chatUseInfoBean.getData().getNickname());
        else
            chatBean.setForm(ChatConnectUtil.chatUseInfoBean.getData().getName());
        chatBean.setName(ChatConnectUtil.chatUseInfoBean.getData().getName());
        chatBean.setGrade(ChatConnectUtil.chatUseInfoBean.getData().getGrade());
        chatBean.setTo(id);
        chatBean.setMsgType(4);
        chatBean.setLevel(ChatConnectUtil.chatUseInfoBean.getData().getLevel());
        chatBean.setHeadImg(ChatConnectUtil.chatUseInfoBean.getData().getHeadImg());
        message.setPlatformId(ChatConnectUtil.chatLoginBean.getContent().getPlatformId());
        return message;
    }

    /**
     * 发送信息到服务端
     *
     * @param message
     */
    public static void sendMessageToServer(final Context context, Message message) {
        // The whole Message goes as one JSON string under msg, together with the session token and
        // platform id from ChatConnectUtil.
        HttpParams params = new HttpParams();
        params.put("msg", JSONObject.toJSONString(message));
        params.put("token", ChatConnectUtil.token);
        params.put("platformId", ChatConnectUtil.chatLoginBean.getContent().getPlatformId());
        HttpManager.postObject(context, MsgBean.class, Url.send_msg, params, new OkGoCallback<MsgBean>() {
            // Success does nothing beyond the base callback.
            @Override
            public void onSuccess(MsgBean o) {
                super.onSuccess(o);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure the raw response body is shown to the user as a toast.
                Toast.makeText(context, response.body(), Toast.LENGTH_SHORT).show();
            }
        });

    }

}
