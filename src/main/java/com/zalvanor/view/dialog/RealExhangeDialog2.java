/*
 * Shows a dialog for moving an amount from the "sys" account into the play code given at
 * construction, and shows the user's current balance next to it. The constructor stores the
 * activity and play code, and onCreate runs init. init inflates the layout, wires four preset
 * buttons that fill the amount field, and starts getBalance to fill the balance label. Confirm
 * dismisses the dialog and hands the typed text to transMoney, which posts it and reports the
 * outcome through the activity's loading and toast helpers. Cancel dismisses the dialog and also
 * finishes the host activity.
 */
package com.zalvanor.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalvanor.R;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.mvp.home.bean.BalanceBean;
import com.zalvanor.mvp.usercenter.bean.ResultBean;
import com.zalvanor.util.MethodUtils;

public class RealExhangeDialog2 extends Dialog {

    /**
     * Typed as BaseActivity rather than Context because transMoney and the cancel button call its
     * showloading, dismiloading, showToast and finish.
     */
    BaseActivity context;
    ClickListener clickListener;
    /**
     * Assigned in init; the getBalance callback writes to it only when it is non-null.
     */
    TextView balance;

    public RealExhangeDialog2(BaseActivity context, String playCode) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.playCode = playCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Used both for the "转入" tip text and as the changeTo value in transMoney.
     */
    String playCode;

    public void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.real_exhange_dialog_layout2, null);
        setContentView(view);
        final TextView content = view.findViewById(R.id.title);
        content.setText("额度转换");
        final TextView title = view.findViewById(R.id.content_tip);
        this.balance = view.findViewById(R.id.balance);
        TextView cancel_action = view.findViewById(R.id.cancel_action);
        TextView yes_action = view.findViewById(R.id.yes_action);
        TextView value1 = view.findViewById(R.id.value1);
        TextView value2 = view.findViewById(R.id.value2);
        TextView value3 = view.findViewById(R.id.value3);
        TextView value4 = view.findViewById(R.id.value4);
        final EditText contentv = view.findViewById(R.id.content);
        // Each preset button replaces the field's text with a fixed amount; the user can still
        // edit it afterwards.
        value1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentv.setText("10");
            }
        });
        value2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentv.setText("20");
            }
        });
        value3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentv.setText("50");
            }
        });
        value4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                contentv.setText("100");
            }
        });
        title.setText("转入" + playCode);
        cancel_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Cancel closes the hosting activity as well as the dialog, so backing out of the
                // transfer also leaves that screen.
                context.finish();
            }
        });
        yes_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contentvv = contentv.getText().toString();
                // An empty field returns without dismissing, so the dialog stays open; any
                // non-empty text is sent unchanged as quota, with no numeric check here.
                if (contentvv == null || contentvv.length() == 0) {
                    return;
                }
                // The dialog closes before the request is made, so the outcome reaches the user
                // only through the activity's toasts.
                dismiss();
                transMoney(playCode, contentvv);
            }
        });
        getBalance(context);
    }

    public interface ClickListener {
        void onClickListener(String path);
    }

    /**
     * Posts changeFrom "sys", changeTo playCode and quota to Url.thirdRealTransMoney after showing
     * the loading indicator; the success, parse-error and network-error paths each call
     * dismiloading so the indicator is cleared whatever happens.
     */
    public void transMoney(final String playCode, final String quota) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("changeFrom", "sys", new boolean[0]);
        httpParams.put("changeTo", playCode, new boolean[0]);
        httpParams.put("quota", quota, new boolean[0]);
        context.showloading();
        HttpManager.postObject(context, ResultBean.class, Url.thirdRealTransMoney, httpParams, new OkGoCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean baseBean) {
                context.dismiloading();
                if (baseBean.isSuccess()) {
                    context.showToast("转入成功");
                } else {
                    // A failed result shows a toast only when its message is non-empty, so a
                    // failure with an empty message gives no feedback.
                    if (!TextUtils.isEmpty(baseBean.getMsg()))
                        context.showToast(baseBean.getMsg());
                }
            }

            @Override
            public void parseError() {
                super.parseError();
                context.dismiloading();
                context.showToast("请求出错");
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                context.dismiloading();
                context.showToast("请求出错");
            }
        });
    }

    /**
     * Posts with null params to Url.BASE_URL + Url.meminfo; on a successful result it formats the
     * balance with MethodUtils.getdoubleString and appends "元". An exception while reading the
     * content leaves the label as it was, and no error callback is overridden here.
     */
    public void getBalance(final Context context) {
        HttpManager.postObject(context, BalanceBean.class, Url.BASE_URL + Url.meminfo, null, new OkGoCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean balanceBean) {
                if (balanceBean.isSuccess()) {
                    try {
                        if (balance != null)
                            balance.setText(MethodUtils.getdoubleString(balanceBean.getContent().getBalance()) + "元");
                    } catch (Exception e) {

                    }
                }
            }
        });
    }
}
