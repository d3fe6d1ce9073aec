/*
 * Drives the login screen and lends its login chain to the register screen. Both login and guest
 * go through then. On a successful answer it requests the user info, and only after that does it
 * mark the user as logged in and post LoginSuccessEvent, so callers see a single answer for both
 * steps. back adds the login screen's handling on top: saving the name, optionally the password,
 * and a most-recent-first name list, and asking for a new captcha when the server wants one. The
 * captcha depends on the session cookie stored in MyApplication.cookiesMap for the base host.
 */
package com.zalvanor.mvp.login.presenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.model.Response;
import com.zalvanor.app.MyApplication;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BasePresenter;
import com.zalvanor.mvp.login.BaseView.ILoginView;
import com.zalvanor.mvp.login.LoginSuccessEvent;
import com.zalvanor.mvp.login.bean.LoginBean;
import com.zalvanor.mvp.login.bean.LoginUserInfoBean;
import com.zalvanor.single.UserInfo;
import com.zalvanor.util.DES;
import com.zalvanor.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Login screen's presenter: saved credentials (the password DES-encrypted with the key the splash
 * decrypts with), the captcha, the login and the guest login.
 */
public class LoginPresenter extends BasePresenter {

    /**
     * Receives every answer; set once in the constructor.
     */
    ILoginView contentView;

    public LoginPresenter(ILoginView contentView) {
        this.contentView = contentView;
    }

    public void init() {
        // All saved credentials live in this one preferences file under the keys used here and in
        // back.
        SPUtils sp = SPUtils.getInstance("app_user_info_name");
        String pwd = sp.getString("login_user_pwd");
        // An empty saved password means remember was off, so nothing is decrypted and the remember
        // box stays unchecked.
        contentView.setUserInfo(sp.getString("login_user_name"), TextUtils.isEmpty(pwd) ? "" : DES.decryptDES(pwd, "88888888"));
        contentView.setRemmberPwd(!TextUtils.isEmpty(pwd));
    }

    /** The account names logged in with before, latest first. */
    public static List<String> getNames() {
        String names = SPUtils.getInstance("app_user_info_name").getString("login_user_names");
        // Names are stored comma-joined; a new mutable list is returned so back can reorder it,
        // e.g. "b,a" gives [b, a].
        return TextUtils.isEmpty(names) ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(names.split(",")));
    }

    public void login(Context context, String name, String pwd, String code, boolean remember) {
        addNet(login(context, name, pwd, code, back(context, name, pwd, remember)));
    }

    public void freePlay(Context context) {
        // A null name makes back skip saving credentials, since a guest has none.
        addNet(guest(context, back(context, null, null, false)));
    }

    /** Saves the credentials of a successful login by name, then tells the view. */
    private OkGoCallback<LoginBean> back(final Context context, final String name, final String pwd, final boolean remember) {
        return new OkGoCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                if (bean.isSuccess()) {
                    if (name != null) {
                        SPUtils sp = SPUtils.getInstance("app_user_info_name");
                        sp.put("login_user_name", name);
                        // Without remember the saved password is overwritten with an empty string,
                        // so init will not refill it.
                        sp.put("login_user_pwd", remember ? DES.encryptDES(pwd, "88888888") : "");
                        // Moves the name to the front without duplicating it: [a, b] after logging
                        // in as b becomes [b, a].
                        List<String> names = getNames();
                        names.remove(name);
                        names.add(0, name);
                        sp.put("login_user_names", TextUtils.join(",", names));
                    }
                    contentView.loginSuccess();
                } else {
                    // The captcha is requested before the error is shown, so the image is ready
                    // for the next try.
                    if (bean.isNeedVerifyCode()) getCode(context);
                    contentView.LoginonError(TextUtils.isEmpty(bean.getMsg()) ? "登录失败" : bean.getMsg());
                }
            }

            @Override
            public void parseError() {
                // Parse failures and network errors show the same message.
                contentView.LoginonError("请求出错");
            }

            @Override
            public void onError(Response<String> response) {
                contentView.LoginonError("请求出错");
            }
        };
    }

    /** A new captcha image's address for the session cookie the server gave; null before it gave one. */
    public static GlideUrl captchaUrl() {
        // Cookies are looked up by the host of BASE_URL; only the first stored one is sent as the
        // session.
        List<Cookie> cookies = MyApplication.cookiesMap.get(HttpUrl.parse(Url.BASE_URL).host());
        if (cookies == null || cookies.isEmpty()) return null;
        // The timestamp query makes every address different, so no cache can return an older
        // image.
        return new GlideUrl(Url.BASE_URL + Url.regVerifycode + "?" + System.currentTimeMillis(),
                new LazyHeaders.Builder().addHeader("Cookie", cookies.get(0).toString()).build());
    }

    /** Loads a captcha image for the session cookie the server gave. */
    public void getCode(Context context) {
        GlideUrl url = captchaUrl();
        // Does nothing until some answer has set the cookie.
        if (url == null) return;
        // Loaded as a bitmap because the view receives it through showCode rather than as an
        // ImageView target.
        Glide.with(context).asBitmap().load(url)
                .apply(new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        contentView.showCode(resource);
                    }
                });
    }

    /** Logs in with account and password; callback as in {@link #then}. */
    public static Object login(Context context, String name, String pwd, String code, OkGoCallback<LoginBean> callback) {
        // Passes "1" on unchanged to UserInfo.login; this method only wraps the callback with
        // then.
        return UserInfo.getInstance().login(context, LoginBean.class, name, pwd, code, "1", then(context, callback));
    }

    /** Logs in as a new trial user; callback as in {@link #then}. */
    public static Object guest(Context context, OkGoCallback<LoginBean> callback) {
        // Posts with no parameters; the answer is handled like a normal login answer.
        return HttpManager.postObject(context, LoginBean.class, Url.BASE_URL + Url.guestLogin, null, then(context, callback));
    }

    /**
     * After a login answer loads the user's data, as the splash does: then the user is logged in
     * and LoginSuccessEvent is posted. The callback gets the login answer, failed with the
     * message if either step failed.
     */
    private static OkGoCallback<LoginBean> then(final Context context, final OkGoCallback<LoginBean> callback) {
        return new OkGoCallback<LoginBean>() {
            @Override
            public void onSuccess(final LoginBean bean) {
                // The answer is stored even when it failed, before anything else runs.
                UserInfo.getInstance().setLoginBean(bean);
                // A failed login skips the user info step and reaches the caller unchanged.
                if (!bean.isSuccess()) {
                    callback.onSuccess(bean);
                    return;
                }
                UserInfo.getInstance().getUserInfo(context, LoginUserInfoBean.class, new OkGoCallback<LoginUserInfoBean>() {
                    @Override
                    public void onSuccess(LoginUserInfoBean info) {
                        // Only a successful info answer logs the user in and posts the event that
                        // closes the tabbed register screen.
                        if (info.isSuccess()) {
                            UserInfo.getInstance().setLogin(true);
                            UserInfo.getInstance().setLoginUserInfoBean(info);
                            EventBus.getDefault().post(new LoginSuccessEvent());
                        } else {
                            // A failed info step turns the login answer into a failure carrying
                            // the info message, so callers need only one check; a null message
                            // makes them fall back to 登录失败.
                            bean.setSuccess(false);
                            bean.setMsg(info.getMsg());
                        }
                        // Called on both branches, and after the event has been posted.
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void parseError() {
                        // Errors of the info request reach the caller exactly as login request
                        // errors would.
                        callback.parseError();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        callback.onError(response);
                    }
                });
            }

            @Override
            public void parseError() {
                callback.parseError();
            }

            @Override
            public void onError(Response<String> response) {
                callback.onError(response);
            }
        };
    }
}
