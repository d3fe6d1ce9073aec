/*
 * Shows chat conversation rows with a name, an avatar and a latest-message preview, with no
 * mention highlight. Construction sends one history request per row. Replies and later calls to
 * upMessage are routed to the other party's row, or to the empty-named row for group chat, where
 * setMsgContent stores a preview string on the bean and refreshes just that row. convert only
 * displays the stored preview, emoticon-formatted. Routing needs ChatConnectUtil.chatUseInfoBean;
 * while it is null incoming messages are ignored, though previews already stored are still shown.
 */
package com.zalvanor.mvp.home.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class AdminAdapter2 extends BaseQuickAdapter<AdminBean.DataBean, BaseViewHolder> {
    /**
     * Used for Glide image loads and passed to HttpManager for the history requests.
     */
    Context context;
    public AdminAdapter2(Context context, List<AdminBean.DataBean> data) {
        super(R.layout.admin_list_adapter_item,data);
        this.context=context;

        // Each row triggers its own history request here; replies arrive later and fill the
        // preview through upMessage.
        for(AdminBean.DataBean dataBean:getData()){
            getHistory(dataBean.getName());
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, final AdminBean.DataBean item) {
        // Falls back to the account name when the nickname is empty.
        helper.setText(R.id.name,TextUtils.isEmpty(item.getNickname())?item.getName():item.getNickname());
        // Cleared first because rows are recycled; a row with no stored preview stays blank.
        helper.setText(R.id.new_msg,"");

        if(!TextUtils.isEmpty(item.getHeadImg())) {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6))
                    .error(R.mipmap.userlmg)
                    .fallback(R.mipmap.userlmg);
            // A failing or null URL shows the default user image; corners are rounded with a
            // radius of 6 pixels.
            Glide.with(context).load(item.getHeadImg()).apply(options).into((ImageView) helper.getView(R.id.icon));
        }else{
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(6));
            Glide.with(context).load(R.mipmap.group_people).apply(options).into((ImageView) helper.getView(R.id.icon));
        }

        if(!TextUtils.isEmpty(item.getMsgContent())) {
            try {
                    // Emoticon codes in the stored preview are turned into images; if that throws,
                    // the raw text is set instead.
                    SimpleCommonUtils.spannableEmoticonFilter((TextView) helper.getView(R.id.new_msg), item.getMsgContent());
            }catch (Exception e){
                helper.setText(R.id.new_msg,item.getMsgContent());
            }
        }
    }


    /**
     * Fetches the latest record of one conversation: start 0 and end 2 bound the range, and an
     * empty name selects the platform record endpoint. Only a reply with code 1 and at least one
     * entry is used; its first entry is parsed from JSON into a Message.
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
                        upMessage(message);
                    }
                }
            }
        });
    }

    //设置消息显示
    public void upMessage(Message msg){

        // An empty recipient updates the empty-named group row. A private message updates the
        // other party's row: signed in as alice, both bob to alice and alice to bob update row
        // bob.
        if(ChatConnectUtil.chatUseInfoBean!=null) {
            //公共群消息
            if (TextUtils.isEmpty(msg.getChat().getTo())) {
                setMsgContent(msg, "");
            } else if (!TextUtils.isEmpty(msg.getChat().getTo())) {//是否有人是自己发的私信
                //单聊
                if (msg.getChat().getTo().equals(ChatConnectUtil.chatUseInfoBean.getData().getName())) {//对方发给自己的
                    setMsgContent(msg, msg.getChat().getName());
                }
                //单聊
                if (msg.getChat().getName().equals(ChatConnectUtil.chatUseInfoBean.getData().getName())) {//自己发给对方的
                    setMsgContent(msg, msg.getChat().getTo());
                }
            }
        }
    }


    /**
     * Only message and redPaper types change a row. msgType 1 stores the text, 2 to 6 each store a
     * fixed bracketed label, any other value clears the preview.
     */
    private void setMsgContent(Message msg,String name){
        for (int i = 0; i < getData().size(); i++) {
            AdminBean.DataBean dataBean = getData().get(i);
            if(dataBean.getName().equals(name)){
                if("message".equals(msg.getType())||"redPaper".equals(msg.getType())) {
                    if(msg.getChat().getMsgType()==1) {//消息
                        // Group previews carry the sender from getForm and a colon, e.g. tom:hi;
                        // private previews show the content alone.
                        if(TextUtils.isEmpty(msg.getChat().getTo())){
                            dataBean.setMsgContent(msg.getChat().getForm()+":"+msg.getChat().getContent());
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
                    // Rebinds only the changed row and stops at the first row with that name.
                    notifyItemChanged(i);
                    break;
                }

            }
        }
    }

}
