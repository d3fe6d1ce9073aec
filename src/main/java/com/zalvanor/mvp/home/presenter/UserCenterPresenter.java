/*
 * Fills the user-center screen for a logged-in user. init shows the account name from UserInfo and
 * starts the balance, VIP, switch-config and unread-message requests, each reporting back to the
 * held view. Logout clears the stored credentials and login state only after the server confirms,
 * then notifies the view and EventBus subscribers. Every request except getConfigure is registered
 * through the inherited addNet.
 */
package com.zalvanor.mvp.home.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.lzy.okgo.model.Response;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BasePresenter;
import com.zalvanor.mvp.home.baseView.IUserCenterBaseView;
import com.zalvanor.mvp.home.bean.BalanceBean;
import com.zalvanor.mvp.home.bean.LogOutBean;
import com.zalvanor.mvp.home.bean.MsgCountBean;
import com.zalvanor.mvp.home.bean.USerCenterOnOffBean;
import com.zalvanor.mvp.home.bean.VIPBean;
import com.zalvanor.mvp.home.event.LogoutEvent;
import com.zalvanor.single.UserInfo;
import com.zalvanor.util.MathUtil;
import com.zalvanor.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class UserCenterPresenter extends BasePresenter {

    IUserCenterBaseView contentView;

    public static UserCenterPresenter newInstance(IUserCenterBaseView homeHallBaseView) {
        return new UserCenterPresenter(homeHallBaseView);
    }

    public UserCenterPresenter(IUserCenterBaseView contentView) {
        this.contentView = contentView;
    }

    public void init(Context context) {
        // Does nothing when logged out. Otherwise it dereferences the stored user-info bean, which
        // TabPresenter's auto-login sets in the same step as the login flag.
        if (!UserInfo.getInstance().isLogin) {
            return;
        }
        contentView.setUserinfo(UserInfo.getInstance().getLoginUserInfoBean().getContent().getAccount());
        getBalance(context);
        getVip(context);
        getConfigure(context);

        getMsgCount(context);
    }

    /**
     * 获取vip信息
     */
    public void getVip(Context context) {
        addNet(HttpManager.getObject(context, VIPBean.class, Url.getVip, null, new OkGoCallback<VIPBean>() {
            @Override
            public void onSuccess(VIPBean vipBean) {
                // A null bean or an empty current level reports upVipError, the same as a network
                // or parse error.
                if (vipBean == null || TextUtils.isEmpty(vipBean.getCurrent())) {
                    contentView.upVipError();
                    return;
                }
                contentView.upVip(vipBean);
            }

            @Override
            public void onError(Response<String> response) {
                contentView.upVipError();
            }

            @Override
            public void parseError() {
                contentView.upVipError();
            }
        }));
    }

    /**
     * 获取配置
     */
    public void getConfigure(final Context context) {
        HttpManager.getObject(context, USerCenterOnOffBean.class, Url.BASE_URL + Url.geRecordSwitch, null, new OkGoCallback<USerCenterOnOffBean>() {
            @Override
            public void onSuccess(USerCenterOnOffBean center) {
                // On failure, a non-empty server message is toasted and the view's error callback
                // is also called.
                if (center.isSuccess()) {
                    contentView.setConfig(center);
                } else {
                    if (!TextUtils.isEmpty(center.getMsg())) {
                        Toast.makeText(context, center.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    contentView.error();
                }
            }

            @Override
            public void parseError() {
                contentView.error();
            }

            @Override
            public void onError(Response<String> response) {
                contentView.error();
            }
        });
    }

    /**
     * 退出
     */
    public void Logout(Context context) {
        addNet(HttpManager.getObject(context, LogOutBean.class, Url.BASE_URL + Url.logout, null, new OkGoCallback<LogOutBean>() {
            @Override
            public void onSuccess(LogOutBean logOutBean) {
                if (logOutBean.isSuccess()) {
                    // Overwriting the stored credentials with empty strings makes
                    // TabPresenter.autoLogin return early on the next start.
                    SPUtils.getInstance("app_user_info_name").put("login_user_name", "");
                    SPUtils.getInstance("app_user_info_name").put("login_user_pwd", "");
                    UserInfo.getInstance().logout();
                    contentView.LogoutSuccess();
                    EventBus.getDefault().post(new LogoutEvent());
                } else {
                    contentView.LogoutonError();
                }
            }

            @Override
            public void parseError() {
                super.parseError();
                contentView.LogoutonError();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                contentView.LogoutonError();
            }
        }));
    }

    /**
     * 获取余额
     */
    public void getBalance(Context context) {
        addNet(HttpManager.getObject(context, BalanceBean.class, Url.BASE_URL + Url.meminfo, null, new OkGoCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean balanceBean) {
                if (balanceBean.isSuccess()) {
                    // Unlike TabPresenter, the balance gets no "元" suffix here. Any exception,
                    // such as missing content, is swallowed, and the view is then not updated.
                    try {
                        contentView.updateBalance(MathUtil.getdoubleString(balanceBean.getContent().getBalance()) + "");
                    } catch (Exception e) {

                    }

                }
            }
        }));
    }

    /**
     * 获取消息总数
     */
    public void getMsgCount(final Context context) {
        addNet(HttpManager.getObject(context, MsgCountBean.class, Url.BASE_URL + Url.getMsgCount, null, new OkGoCallback<MsgCountBean>() {
            @Override
            public void onSuccess(MsgCountBean msgCountBean) {
                if (msgCountBean.isSuccess()) {
                    // A positive count is sent as text, so 3 becomes "3". Zero or less sends an
                    // empty string rather than "0".
                    if (msgCountBean.getContent() > 0) {
                        contentView.upMsgCount(msgCountBean.getContent() + "");
                    } else {
                        contentView.upMsgCount("");
                    }
                }
            }
        }));
    }

}
