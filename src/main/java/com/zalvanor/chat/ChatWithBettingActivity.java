/*
 * Follow-bet screen: shows one lottery bet passed in as a serialized ThrowItemBean, lets the user
 * edit or delete each option's amount, then posts the edited bean. initView builds one row per
 * DataBean. Each row's text watcher writes its amount back into that DataBean, and the per-unit
 * field overwrites every row's text, which in turn fires those watchers. Deleting a row removes it
 * from views, the layout and the bean's data list together. betting serializes the whole bean to
 * JSON and sends it with the token from the intent.
 */
package com.zalvanor.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.chat.bean.ThrowItemBean;
import com.zalvanor.chat.bean.ThrowResultBean;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.utilcode.util.SizeUtils;
import com.zalvanor.view.CustomToolbar;
import com.zalvanor.view.dialog.ExchangeDialog2;

import java.util.ArrayList;
import java.util.List;

public class ChatWithBettingActivity extends BaseActivity {

    @BindView(R.id.lt_main_title_left)
    TextView ltMainTitleLeft;
    @BindView(R.id.lt_main_title)
    TextView ltMainTitle;
    @BindView(R.id.lt_main_title_right)
    TextView ltMainTitleRight;
    @BindView(R.id.lt_main_img_right)
    ImageView ltMainImgRight;
    @BindView(R.id.customtoolbar)
    CustomToolbar customtoolbar;
    @BindView(R.id.lottery_name)
    TextView lotteryName;
    @BindView(R.id.betting_content)
    LinearLayout bettingContent;
    @BindView(R.id.set_each_value)
    EditText setEachValue;
    @BindView(R.id.betting)
    FrameLayout betting;

    /**
     * Edited in place by the row watchers and delete buttons; betting serializes exactly this
     * object.
     */
    ThrowItemBean throwItemBean;

    /**
     * Rows still on screen. The per-unit amount watcher walks this list, so deleted rows must also
     * leave it.
     */
    List<View> views = new ArrayList<>();

    private String token;

    /**
     * The bean travels as a Serializable extra, so the activity works on its own deserialized copy
     * of it.
     */
    public static void start(Context context, ThrowItemBean throwItemBean, String token) {
        Intent intent = new Intent(context, ChatWithBettingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", throwItemBean);
        intent.putExtras(bundle);
        intent.putExtra("token", token);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        token = getIntent().getStringExtra("token");

        ltMainTitle.setText("跟投");

        ltMainTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        throwItemBean = (ThrowItemBean) getIntent().getSerializableExtra("bean");
        // With no bean, the betting button gets no listener and nothing can be posted; only back
        // works.
        if (throwItemBean == null) {
            return;
        }

        // Heading reads like "Name : 123期", built from lottery name and issue number.
        lotteryName.setText(throwItemBean.getLotName() + " : " + throwItemBean.getQiHao() + "期");

        LayoutInflater inflater = LayoutInflater.from(this);
        for (final ThrowItemBean.DataBean dataBean : throwItemBean.getData()) {
            final View itemView = inflater.inflate(R.layout.chat_with_throw_item, bettingContent, false);
            TextView way = itemView.findViewById(R.id.way);
            TextView value = itemView.findViewById(R.id.value);
            FrameLayout del = itemView.findViewById(R.id.del);
            // Set before the row watcher is attached, so this first text does not rewrite the
            // amount. A double amount of 10 shows as "10.0".
            value.setText(dataBean.getMoney() + "");
            del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing from all three places keeps the visible rows, the per-unit loop and
                    // the posted data in step. The captured dataBean picks which entry to remove.
                    views.remove(itemView);
                    bettingContent.removeView(itemView);
                    throwItemBean.getData().remove(dataBean);
                }
            });
            way.setText(throwItemBean.getPlayName() + "->" + dataBean.getName());

            value.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The row text drives the bean. Empty or unparsable text stores 0; otherwise
                    // the parsed number is stored. The amount edits reach the posted JSON only
                    // through this watcher.
                    if (TextUtils.isEmpty(s.toString())) {
                        dataBean.setMoney(0);
                    } else {
                        try {
                            dataBean.setMoney(Double.parseDouble(s.toString()));
                        } catch (NumberFormatException e) {
                            dataBean.setMoney(0);
                        }
                    }
                }
            });

            // Each row spans the width, with 5dp vertical and 12dp horizontal margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = SizeUtils.dp2px(5);
            params.bottomMargin = SizeUtils.dp2px(5);
            params.leftMargin = SizeUtils.dp2px(12);
            params.rightMargin = SizeUtils.dp2px(12);

            bettingContent.addView(itemView, params);

            views.add(itemView);
        }

        setEachValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input sets every row to "0", which the row watchers store as amount 0.
                // Otherwise each row gets the same text: "5" stores 5.0 in every DataBean, and
                // text that will not parse stores 0.
                if (TextUtils.isEmpty(s.toString())) {
                    for (View view : views) {
                        TextView value = view.findViewById(R.id.value);
                        value.setText("0");
                    }
                } else {
                    for (View view : views) {
                        TextView value = view.findViewById(R.id.value);
                        value.setText(s.toString());
                    }
                }
            }
        });

        betting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                betting();
            }
        });
    }

    /**
     * Sends the bean as edited, including rows whose amount is 0. Code 1 shows a success dialog
     * whose button closes the screen. Other codes show the server message in a dialog and keep the
     * screen open for changes.
     */
    void betting() {
        HttpParams params = new HttpParams();
        // The whole bean, including lottery and play names, goes as one fastjson string in the
        // "params" field.
        params.put("params", JSON.toJSONString(throwItemBean));
        params.put("token", token);
        showloading();
        HttpManager.postObject(this, ThrowResultBean.class, Url.followBet, params, new OkGoCallback<ThrowResultBean>() {

            @Override
            public void onSuccess(final ThrowResultBean bean) {
                dismiloading();
                if (bean.getCode() == 1) {
                    ExchangeDialog2 dialog2 = new ExchangeDialog2(ChatWithBettingActivity.this, "投注成功", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                    dialog2.show();
                } else if (!TextUtils.isEmpty(bean.getMsg())) {
                    ExchangeDialog2 dialog2 = new ExchangeDialog2(mContext, bean.getMsg());
                    dialog2.show();
                }
            }

            @Override
            public void parseError() {
                dismiloading();
                showToast("请求出错");
            }

            @Override
            public void onError(Response<String> response) {
                dismiloading();
                showToast("请求出错");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks OkGo to cancel any request still carrying the follow-bet URL as its tag once the
        // screen is gone.
        OkGo.getInstance().cancelTag(Url.followBet);
    }

    @Override
    protected int getlayout() {
        return R.layout.chat_with_betting_activity_layout;
    }

}
