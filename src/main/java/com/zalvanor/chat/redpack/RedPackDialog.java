/*
 * Shows the result of grabbing a red packet in a dialog styled with R.style.MyDialog. The
 * constructor only stores the context and the result bean. onCreate then calls init, which
 * inflates the layout and picks the win or lose text and background from the grabbed amount. It
 * also wires two buttons: close dismisses the dialog, and "more" dismisses it and opens the
 * details screen with the same bean.
 */
package com.zalvanor.chat.redpack;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvanor.R;

/**
 * 抢红包结果弹窗
 */

public class RedPackDialog extends Dialog{
    Context context;
    GetRedPackBean getRedPackBean;
    public RedPackDialog(Context context, GetRedPackBean getRedPackBean) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.getRedPackBean=getRedPackBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public void init(){
        View view= LayoutInflater.from(context).inflate(R.layout.red_pack_dialog_layout,null);
        setContentView(view);
        TextView title=view.findViewById(R.id.title);
        FrameLayout main_layout=view.findViewById(R.id.main_layout);
        TextView money=view.findViewById(com.yinhecity.R.id.money);
        ImageView close=view.findViewById(R.id.close);
        TextView more=view.findViewById(R.id.more);
        GetRedPackBean.DataBean.ContentBean.RedpacketBean redPack=getRedPackBean.getData().getContent().getRedpacket();
        // Any amount above zero counts as a win, so 1.5 shows "1.5元". Zero or less keeps the
        // layout's money text and uses the server message as the title only when it is non-empty.
        if(redPack.getGrabMoney()>0.0){
            money.setText(redPack.getGrabMoney()+"元");
            title.setText("恭喜你，抢到了!");
            main_layout.setBackgroundResource(R.mipmap.get_red_pack_true);
        }else {
            if(!TextUtils.isEmpty(getRedPackBean.getData().getMsg())){
                title.setText(getRedPackBean.getData().getMsg());
            }
            main_layout.setBackgroundResource(R.mipmap.get_redpack_false);
        }
        //点击关闭
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, then the details screen is started with the
                // unchanged bean.
                dismiss();
                //点击后跳到详情页面
                RedPackDetailsActivity.start(context,getRedPackBean);
            }
        });

    }
}
