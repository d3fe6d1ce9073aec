/*
 * Wraps every recharge endpoint as a static call. Each method fills an OkGo HttpParams form from
 * its arguments, then hands HttpManager the URL, the form and the response class to parse into,
 * along with the OkGoCallback that receives the result. The class holds no state, so the calls can
 * run in any order. Multi-step flows, such as fetching submit data and then paying with it, are
 * sequenced by the caller, which passes one call's result into the next. Each method returns
 * whatever HttpManager returns for the request.
 */
package com.zalvanor.recharge;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.home.bean.BalanceBean;
import com.zalvanor.recharge.bean.FastPayResultBean;
import com.zalvanor.recharge.bean.OnLineResult1;
import com.zalvanor.recharge.bean.OnLineResult2;
import com.zalvanor.recharge.bean.QrcodeBean;
import com.zalvanor.recharge.bean.ReChangeBean;
import com.zalvanor.recharge.bean.RechangeOnlineBean;
import com.zalvanor.single.UserInfo;

public class RechargeModel {

    /**
     * Sends no parameters. Only this method prefixes Url.BASE_URL; every other method passes its
     * Url constant or caller URL unchanged, so a change of base address has to account for both
     * forms.
     */
    public static Object getBalance(Context context, OkGoCallback<BalanceBean> callback) {
        return HttpManager.getObject(context, BalanceBean.class, Url.BASE_URL + Url.meminfo, null, callback);
    }

    public static Object getpaySelectWay(Context context, OkGoCallback<ReChangeBean> callback) {
        return HttpManager.getObject(context, ReChangeBean.class, Url.paySelectWay, null, callback);
    }

    /**
     * Differs from bankpaySubmit only in the third field name (payId here, bankId there) and the
     * endpoint; both parse the reply into FastPayResultBean.
     */
    public static Object fastpaySubmit(Context context, String money, String depositor, String payId, OkGoCallback<FastPayResultBean> callback) {
        HttpParams params = new HttpParams();
        params.put("money", money);
        params.put("depositor", depositor);
        params.put("payId", payId);
        return HttpManager.postObject(context, FastPayResultBean.class, Url.fastpaySubmit, params, callback);
    }

    public static Object bankpaySubmit(Context context, String money, String depositor, String bankId, OkGoCallback<FastPayResultBean> callback) {
        HttpParams params = new HttpParams();
        params.put("money", money);
        params.put("depositor", depositor);
        params.put("bankId", bankId);
        return HttpManager.postObject(context, FastPayResultBean.class, Url.bankpaySubmit, params, callback);
    }

    /**
     * The amount is posted under the key "monery", matching the parameter name, and renaming it
     * changes the form the endpoint receives. getVirtualSubmitData sends the same four fields and
     * differs only in its endpoint.
     */
    public static Object getOnlineSubmitData(Context context, String payId, String payType, String iconCss, String monery, OkGoCallback<RechangeOnlineBean> callback) {
        HttpParams params = new HttpParams();
        params.put("payId", payId);
        params.put("payType", payType);
        params.put("iconCss", iconCss);
        params.put("monery", monery);
        return HttpManager.postObject(context, RechangeOnlineBean.class, Url.getOnlineSubmitData, params, callback);
    }

    /**
     * Copies payId, payType and bankcode out of the RechangeOnlineBean, so both bean and
     * bean.getContent() must be non-null or a NullPointerException is thrown before any request is
     * sent.
     */
    public static Object onlinePay(Context context, RechangeOnlineBean bean, String amount, OkGoCallback<OnLineResult1> callback) {
        HttpParams params = new HttpParams();
        params.put("payId", bean.getContent().getPayId());
        params.put("payType", bean.getContent().getPayType());
        params.put("bankcode", bean.getContent().getBankcode());
        // The account field is added only when a login bean exists, so a logged-out user posts the
        // form without it. Once the bean exists, its getContent() must also be non-null for this
        // line not to throw.
        if (UserInfo.getInstance().getLoginUserInfoBean() != null) {
            params.put("account", UserInfo.getInstance().getLoginUserInfoBean().getContent().getAccount());
        }
        params.put("amount", amount);
        return HttpManager.postObject(context, OnLineResult1.class, Url.onlinePay, params, callback);
    }

    public static Object getWecahtQrcode(Context context, String payId, String iconCss, String redirectUrl, String redirectParams, OkGoCallback<OnLineResult2> callback) {
        HttpParams params = new HttpParams();
        params.put("payId", payId);
        params.put("iconCss", iconCss);
        params.put("redirectUrl", redirectUrl);
        params.put("redirectParams", redirectParams);
        return HttpManager.postObject(context, OnLineResult2.class, Url.getWecahtQrcode, params, callback);
    }

    /**
     * Posts the same four fields to the same endpoint as getWecahtQrcode and differs only in
     * parsing the reply as QrcodeBean instead of OnLineResult2.
     */
    public static Object getWecahtQrcode2(Context context, String payId, String iconCss, String redirectUrl, String redirectParams, OkGoCallback<QrcodeBean> callback) {
        HttpParams params = new HttpParams();
        params.put("payId", payId);
        params.put("iconCss", iconCss);
        params.put("redirectUrl", redirectUrl);
        params.put("redirectParams", redirectParams);
        return HttpManager.postObject(context, QrcodeBean.class, Url.getWecahtQrcode, params, callback);
    }

    public static Object payRedirect(Context context, String data, OkGoCallback<OnLineResult2> callback) {
        HttpParams params = new HttpParams();
        params.put("data", data);
        return HttpManager.postObject(context, OnLineResult2.class, Url.payRedirect, params, callback);
    }

    public static Object getVirtualSubmitData(Context context, String payId, String payType, String iconCss, String monery, OkGoCallback<RechangeOnlineBean> callback) {
        HttpParams params = new HttpParams();
        params.put("payId", payId);
        params.put("payType", payType);
        params.put("iconCss", iconCss);
        params.put("monery", monery);
        return HttpManager.postObject(context, RechangeOnlineBean.class, Url.getvirtualsubmitdata, params, callback);
    }

    /**
     * The endpoint comes from the caller rather than from Url, and payId and payType go through
     * HttpParams' int overloads. getVirtualQRCode builds an identical request under another name.
     */
    public static Object getJumpUrl(Context context, int payId, int payType, String money, String url, OkGoCallback<OnLineResult1> callback) {
        HttpParams params = new HttpParams();
        params.put("payId", payId);
        params.put("payType", payType);
        params.put("money", money);
        return HttpManager.postObject(context, OnLineResult1.class, url, params, callback);
    }

    public static Object getVirtualQRCode(Context context, int payId, int payType, String money, String url, OkGoCallback<OnLineResult1> callback) {
        HttpParams params = new HttpParams();
        params.put("payId", payId);
        params.put("payType", payType);
        params.put("money", money);
        return HttpManager.postObject(context, OnLineResult1.class, url, params, callback);
    }

    /**
     * Reuses the fast-pay endpoint with only payId and money, without depositor, and parses the
     * reply as QrcodeBean rather than FastPayResultBean.
     */
    public static Object submitVirtual(Context context, int payId, String money, OkGoCallback<QrcodeBean> callback) {
        HttpParams params = new HttpParams();
        params.put("payId", payId);
        params.put("money", money);
        return HttpManager.postObject(context, QrcodeBean.class, Url.fastpaySubmit, params, callback);
    }

    /**
     * Same endpoint as getWecahtQrcode, but payId is an int and an extra payReferer field is sent;
     * the order of the put calls does not affect which fields go out.
     */
    public static Object getWecahtQrcodeVirtual(Context context, int payId, String iconCss, String redirectUrl, String redirectParams, String payReferer, OkGoCallback<QrcodeBean> callback) {
        HttpParams params = new HttpParams();
        params.put("payId", payId);
        params.put("payReferer", payReferer);
        params.put("redirectUrl", redirectUrl);
        params.put("redirectParams", redirectParams);
        params.put("iconCss", iconCss);
        return HttpManager.postObject(context, QrcodeBean.class, Url.getWecahtQrcode, params, callback);
    }
}
