/*
 * Shows a list of chat conversations, one row per AdminBean.DataBean, each with a display name, an
 * avatar and a preview of the latest message. On construction it requests the latest chat record
 * for every row. Each reply, and any message later passed to upMessage, is routed to the row of
 * the other party, or to the row with an empty name for group chat. There setMsgContent writes a
 * preview string into that row's bean and refreshes only that row, and convert renders it, showing
 * a separate highlight when the bean carries an addString. The signed-in user in
 * ChatConnectUtil.chatUseInfoBean decides routing and rendering; while it is null no previews are
 * written or shown.
 */
package com.zalvanor.mvp.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.model.HttpParams;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.chat.ChatConnectUtil;
import com.zalvanor.chat.Message;
import com.zalvanor.chat.bean.AdminBean;
import com.zalvanor.chat.bean.HistoryBean;
import com.zalvanor.chat.common.SimpleCommonUtils;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;

import java.util.List;

public class AdminAdapter extends BaseQuickAdapter<AdminBean.DataBean, BaseViewHolder> {
    /**
     * Used for Glide image loads and passed to HttpManager for the history requests.
     */
    Context context;
    public AdminAdapter(Context context, List<AdminBean.DataBean> data) {
        super(R.layout.admin_list_adapter_item,data);
        this.context=context;

        // One history request is sent per row at construction, before any row is bound; replies
        // arrive later and update rows through upMessage with addFlag false, so loaded history
        // clears a mention highlight instead of setting one.
        for(AdminBean.DataBean dataBean:getData()){
            getHistory(dataBean.getName());
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, final AdminBean.DataBean item) {
        // Falls back to the account name when the nickname is empty.
        helper.setText(R.id.name,TextUtils.isEmpty(item.getNickname())?item.getName():item.getNickname());
        // Rows are recycled, so the preview text and the highlight label are reset before binding;
        // a row with no stored preview stays blank.
        helper.setText(R.id.new_msg,"");
        helper.getView(R.id.add_name).setVisibility(View.GONE);
        if(!TextUtils.isEmpty(item.getHeadImg())) {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6))
                    .error(R.mipmap.userlmg)
                    .fallback(R.mipmap.userlmg);
            // A failing or null URL shows the default user image; corners are rounded with a
            // radius of 6 pixels.
            Glide.with(context).load(item.getHeadImg()).apply(options).into((ImageView) helper.getView(R.id.icon));
        }else{
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6));
            // Rows without an avatar URL get the group picture instead.
            Glide.with(context).load(R.mipmap.group_people).apply(options).into((ImageView) helper.getView(R.id.icon));
        }

        if(!TextUtils.isEmpty(item.getMsgContent())) {
            try {
                if(ChatConnectUtil.chatUseInfoBean!=null) {
                    // A non-empty addString means a group message mentioned the current user; it
                    // is shown in place of the plain preview and the add_name label is made
                    // visible.
                    if(!TextUtils.isEmpty(item.getAddString())){
                        helper.getView(R.id.add_name).setVisibility(View.VISIBLE);
                        SimpleCommonUtils.spannableEmoticonFilter((TextView) helper.getView(R.id.new_msg), item.getAddString());
                    }else{
                        helper.getView(R.id.add_name).setVisibility(View.GONE);
                        SimpleCommonUtils.spannableEmoticonFilter((TextView) helper.getView(R.id.new_msg), item.getMsgContent());
                    }
                }else{
                    // Without a signed-in user the preview is cleared even though content exists.
                    SimpleCommonUtils.spannableEmoticonFilter((TextView) helper.getView(R.id.new_msg), "");
                }
            }catch (Exception e){
                // If emoticon parsing throws, the raw preview text is shown unformatted.
                helper.setText(R.id.new_msg,item.getMsgContent());
            }
        }
    }


    /**
     * Requests the latest record of one conversation: start 0 and end 2 bound the range, token
     * identifies the session, and an empty name selects the platform record endpoint instead of
     * the private one. Only a reply with code 1 and at least one entry is used, and its first
     * entry is parsed from JSON into a Message.
     */
    public void getHistory(String name){
        HttpParams params = new HttpParams();
        params.put("token", ChatConnectUtil.token);
        params.put("start", 0);
        params.put("end", 2);
        params.put("toName", name);
        String url="";
        if(TextUtils.isEmpty(name)){
            url= Url.getPlatChatRecord;
        }else{
            url= Url.getPrivateChatRecord;
        }
        HttpManager.postObject(context, HistoryBean.class,url,params,new OkGoCallback<HistoryBean>() {
            @Override
            public void onSuccess(HistoryBean historyBean) {
                if(historyBean.getCode()==1){
                    if(historyBean.getData().size()>0){
                        Message message = JSON.parseObject(historyBean.getData().get(0), Message.class);
                        upMessage(message,false);
                    }
                }
            }
        });
    }

    //设置消息显示
    public void upMessage(Message msg,boolean addFlag){

        // Routes a message to its row. An empty recipient means group chat, so the row with the
        // empty name is updated. A private message goes to the other party's row: signed in as
        // alice, bob to alice updates row bob, and alice to bob also updates row bob. A message
        // neither sent nor received by the current user changes nothing.
        if(ChatConnectUtil.chatUseInfoBean!=null) {
            //公共群消息
            if (TextUtils.isEmpty(msg.getChat().getTo())) {
                setMsgContent(msg, "",addFlag);
            } else if (!TextUtils.isEmpty(msg.getChat().getTo())) {//是否有人是自己发的私信
                //单聊
                if (msg.getChat().getTo().equals(ChatConnectUtil.chatUseInfoBean.getData().getName())) {//对方发给自己的
                    setMsgContent(msg, msg.getChat().getName(),addFlag);
                }
                //单聊
                if (msg.getChat().getName().equals(ChatConnectUtil.chatUseInfoBean.getData().getName())) {//自己发给对方的
                    setMsgContent(msg, msg.getChat().getTo(),addFlag);
                }
            }
        }
    }


    /**
     * Writes a preview into the first row whose name equals name; unknown names and message types
     * other than message or redPaper leave every row unchanged. msgType 1 uses the text content, 2
     * to 6 each use a fixed bracketed label, and any other msgType clears the preview. Group
     * messages, marked by an empty recipient, are prefixed with the sender from getForm and a
     * colon, e.g. tom:hi.
     */
    private void setMsgContent(Message msg,String name,boolean addFlag){
        for (int i = 0; i < getData().size(); i++) {
            AdminBean.DataBean dataBean = getData().get(i);
            if(dataBean.getName().equals(name)){
                        if("message".equals(msg.getType())||"redPaper".equals(msg.getType())) {
                    if(msg.getChat().getMsgType()==1) {//消息
                        if(TextUtils.isEmpty(msg.getChat().getTo())){
                            // With addFlag set, a group message containing @ plus the user's
                            // nickname also becomes the addString highlight; without a mention, a
                            // highlight stored earlier is kept.
                            if(addFlag) {
                                if (msg.getChat().getContent().contains("@"+ChatConnectUtil.chatUseInfoBean.getData().getNickname())) {
                                    dataBean.setAddString(msg.getChat().getForm() + ":" + msg.getChat().getContent());
                                }
                                dataBean.setMsgContent(msg.getChat().getForm() + ":" + msg.getChat().getContent());
                            }else{
                                dataBean.setAddString("");
                                dataBean.setMsgContent(msg.getChat().getForm() + ":" + msg.getChat().getContent());
                            }
                        }else{
                            dataBean.setMsgContent(msg.getChat().getContent());
                        }
                    }else if(msg.getChat().getMsgType()==2){//图片
                        if(TextUtils.isEmpty(msg.getChat().getTo())){
                            dataBean.setMsgContent(msg.getChat().getForm()+": [图片]");
                        }else {
                            dataBean.setMsgContent("[图片]");
                        }
                    }
                    else if(msg.getChat().getMsgType()==3) {
                        if(TextUtils.isEmpty(msg.getChat().getTo())){
                            dataBean.setMsgContent(msg.getChat().getForm()+": [通知]");
                        }else {
                            dataBean.setMsgContent("[通知]");
                        }
                    }
                    else if(msg.getChat().getMsgType()==4) {
                        if(TextUtils.isEmpty(msg.getChat().getTo())){
                            dataBean.setMsgContent(msg.getChat().getForm()+": [红包]");
                        }else {
                            dataBean.setMsgContent("[红包]");
                        }
                    }
                    else if(msg.getChat().getMsgType()==5) {
                        if(TextUtils.isEmpty(msg.getChat().getTo())){
                            dataBean.setMsgContent(msg.getChat().getForm()+": [跟投]");
                        }else {
                            dataBean.setMsgContent("[跟投]");
                        }
                    }
                    else if(msg.getChat().getMsgType()==6) {
                        if(TextUtils.isEmpty(msg.getChat().getTo())){
                            dataBean.setMsgContent(msg.getChat().getForm()+": [分享今日战绩]");
                        }else {
                            dataBean.setMsgContent("[分享今日战绩]");
                        }
                    }
                    else{
                        dataBean.setMsgContent("");
                    }
                    // Only the changed row is rebound, and break stops at the first matching row.
                    notifyItemChanged(i);

                    break;
                }

            }
        }
    }

}
