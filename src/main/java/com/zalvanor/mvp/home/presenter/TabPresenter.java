/*
 * Drives the home tab screens: each method sends a request through HttpManager, turns the parsed
 * bean into calls on the held view, and, when the server reports failure, toasts the server
 * message if it is non-empty. loadData is the startup entry point. It starts the notice,
 * auto-login, popup tip, version check and register-switch requests, plus the carousel request for
 * most app packages. Auto-login chains a login request into a user-info request and updates the
 * shared UserInfo singleton and the static logIning flag along the way. Requests wrapped in addNet
 * go to the inherited BasePresenter helper and the others do not. A per-instance flag lets only
 * one balance request run at a time.
 */
package com.zalvanor.mvp.home.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalvanor.app.MyApplication;
import com.zalvanor.app.Url;
import com.zalvanor.betting.bean.ModelBean;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BasePresenter;
import com.zalvanor.mvp.home.baseView.ITabBaseView;
import com.zalvanor.mvp.home.baseView.IThreeTabBaseView;
import com.zalvanor.mvp.home.bean.BalanceBean;
import com.zalvanor.mvp.home.bean.BesidesLotteryBean;
import com.zalvanor.mvp.home.bean.HomeDialogBean;
import com.zalvanor.mvp.home.bean.LoctteryBean;
import com.zalvanor.mvp.home.bean.LotterysOrderBean;
import com.zalvanor.mvp.home.bean.LunboBean;
import com.zalvanor.mvp.home.bean.NoticeBean;
import com.zalvanor.mvp.home.bean.TabBean;
import com.zalvanor.mvp.home.bean.VersionBean;
import com.zalvanor.mvp.home.event.BalanceEvent;
import com.zalvanor.mvp.login.LoginSuccessEvent;
import com.zalvanor.mvp.login.bean.LoginBean;
import com.zalvanor.mvp.login.bean.LoginUserInfoBean;
import com.zalvanor.mvp.update.UpVersion;
import com.zalvanor.single.UserInfo;
import com.zalvanor.util.DES;
import com.zalvanor.util.FileUtils;
import com.zalvanor.util.MathUtil;
import com.zalvanor.utilcode.util.SPUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class TabPresenter extends BasePresenter {
  /**
   * Static, so every presenter instance shares it. It is set true just before a login request is
   * sent and reset to false on every login failure path and when the user-info response arrives.
   */
  public static Boolean logIning = false; //是否正在登录
  /**
   * Several callbacks cast this to IThreeTabBaseView without checking, so getTab,
   * loadDataBesidesLotterys and loadDataLotterys need a view that implements that interface or the
   * cast throws ClassCastException.
   */
  ITabBaseView contentView;
  /**
   * Set before a balance request is sent and cleared in every callback, so a call made while a
   * request is in flight is dropped instead of sending a duplicate.
   */
  boolean isLoadingBalance = false;

  public static TabPresenter newInstance(ITabBaseView homeHallBaseView) {
    return new TabPresenter(homeHallBaseView);
  }

  public TabPresenter(ITabBaseView contentView) {
    this.contentView = contentView;
  }

  public void init() {

  }
  /**
   * Reads only the UserInfo singleton and ignores logIning, so it returns false while an
   * auto-login is still in flight.
   */
  public static boolean isLogin() {
    return UserInfo.getInstance().isLogin();
  }
  public void getTab(final Context context) {
    // The URL is used without the BASE_URL prefix that the other calls add, and the request is not
    // registered through addNet. A successful result reaches the view only when contentView is
    // non-null.
    HttpManager.getObject(context, TabBean.class, Url.getDatasBesidesList, null, new OkGoCallback<TabBean>() {
      @Override
      public void onSuccess(TabBean demoBean) {
        if (demoBean.isSuccess()) {
          if (contentView != null) {
            ((IThreeTabBaseView) contentView).getTabSuccess(demoBean);
          }
        } else {
          if (!TextUtils.isEmpty(demoBean.getMsg())) {
            Toast.makeText(context, demoBean.getMsg(), Toast.LENGTH_SHORT).show();
          }
        }
      }

      @Override
      public void parseError() {
        super.parseError();
      }

      @Override
      public void onError(Response<String> response) {
        super.onError(response);
      }
    });
  }

  public void getLotterys(Context context, int code) {
    // Code 4 first fetches the lottery order and then the lottery list. Any other value, for
    // example 2, goes straight to loadDataBesidesLotterys and is sent as its "code" query
    // parameter.
    if (code == 4) {
      getLotterysOrder(context);
    } else {
      loadDataBesidesLotterys(context, code);
    }
  }

  public void loadDataBesidesLotterys(final Context context,int code) {
    HttpParams params = new HttpParams();
    params.put("code",code);
    addNet(HttpManager.getObject(context, BesidesLotteryBean.class, Url.BASE_URL+ Url.DatasBesidesLotterys , params, new OkGoCallback<BesidesLotteryBean>() {
      @Override
      public void onSuccess(BesidesLotteryBean besidesLotteryBean) {
        if ( besidesLotteryBean.isSuccess()) {
          // Unlike getTab, this path does not check for a null view.
          IThreeTabBaseView contentView2 = (IThreeTabBaseView) contentView;
          // A null or empty content list is ignored silently, and the view gets no callback at
          // all.
          if ( besidesLotteryBean.getContent() != null && besidesLotteryBean.getContent().size() > 0) {
             contentView2.onBesidesSuccess(besidesLotteryBean.getContent());
          }
        } else {
          if (!TextUtils.isEmpty( besidesLotteryBean.getMsg())) {
            Toast.makeText(context,  besidesLotteryBean.getMsg(), Toast.LENGTH_SHORT).show();
          }
        }
      }

      @Override
      public void parseError() {
        super.parseError();
      }

      @Override
      public void onError(Response<String> response) {
        super.onError(response);
      }
    }));
  }

  public void getLotterysOrder(final Context context) {
    HttpManager.getObjectNoLogin(context, LotterysOrderBean.class, Url.BASE_URL + Url.GetLoctterysOrder, null, new OkGoCallback<LotterysOrderBean>() {
      @Override
      public void onSuccess(LotterysOrderBean test) {
        super.onSuccess(test);
        if (test.isSuccess()) {
          // The order list goes into the static MyApplication field before the lottery list is
          // requested, so it is already stored by the time loadDataLotterys delivers its result.
          MyApplication.lotterysOrderList = test.getContent();
          loadDataLotterys(context);
        } else {
          if (!TextUtils.isEmpty(test.getMsg())) {
            Toast.makeText(context, test.getMsg(), Toast.LENGTH_SHORT).show();
          }
        }
      }

      @Override
      public void parseError() {
        super.parseError();
      }

      @Override
      public void onError(Response<String> response) {
        super.onError(response);
      }
    });

  }

  /**
   * 获取彩种数据
   */
  public void loadDataLotterys(final Context context) {

    addNet(HttpManager.getObjectNoLogin(context, LoctteryBean.class, Url.BASE_URL + Url.Loctterys, null, new OkGoCallback<LoctteryBean>() {
      @Override
      public void onSuccess(LoctteryBean test) {
        if (test.isSuccess()) {
          // The cache and the view are updated only for a non-empty list, so an empty reply leaves
          // any earlier MyApplication.locttrys value in place.
          if (test.getContent() != null && test.getContent().size() > 0) {
            MyApplication.locttrys = test.getContent();
            ((IThreeTabBaseView) contentView).onLotterySuccess(test.getContent());
          }
        } else {
          if (!TextUtils.isEmpty(test.getMsg())) {
            Toast.makeText(context, test.getMsg(), Toast.LENGTH_SHORT).show();
          }
        }
      }

      @Override
      public void parseError() {
        super.parseError();
      }

      @Override
      public void onError(Response<String> response) {
        super.onError(response);
      }
    }));
  }

  public void loadData(final Context context) {
    //获取公告
    loadNotice(context);

    // Each call here only starts its own request, and nothing waits for one to finish before the
    // next begins, so their callbacks may arrive in any order.
    autoLogin(context);

    //获取首页弹框提示
    getHomeTip(context);

    getVersionUpdate(context);

    //模块接口
    if (MyApplication.modelBean == null) {
      HttpManager.getObjectNoLogin(context, ModelBean.class, Url.getStationSwitch, null, new OkGoCallback<ModelBean>() {
        @Override
        public void onSuccess(ModelBean modelBean) {
          if (modelBean.isSuccess()) {
            for (int i = 0; i < modelBean.getContent().size(); i++) {
              // For each entry keyed "appRegister", onFlag "on" gives islogin(true) and any other
              // value gives islogin(false). If no entry has that key, islogin is never called.
              if ("appRegister".equals(modelBean.getContent().get(i).getSwitchKey())) {
                if (modelBean.getContent().get(i).getOnFlag().equals("on")) {
                  contentView.islogin(true);
                } else {
                  contentView.islogin( false);
                }
              }
            }

          }
        }
      });
    } else {
      // Same switch scan as the network branch, applied to the cached bean.
      for (int i = 0; i < MyApplication.modelBean.getContent().size(); i++) {
        if ("appRegister".equals(MyApplication.modelBean.getContent().get(i).getSwitchKey())) {
          if (MyApplication.modelBean.getContent().get(i).getOnFlag().equals("on")) {
            contentView.islogin(true);
          } else {
            contentView.islogin(false);
          }
        }
      }
    }
    String packageName = context.getPackageName();
    /**
     * 每个应用特别处理 轮播图的显示
     */
    if (!packageName.equals("com.igrng") && !packageName.equals("com.amylc1") && !packageName.equals("com.hlyl")) {
      getLunbo(context);
    }
  }

  public void getVersionUpdate(Context context) {
    HttpParams params = new HttpParams();
    params.put("flag", "android");
    params.put("domain", "https://portal.example");
    HttpManager.getObjectNoLogin(context, VersionBean.class, Url.Version, params, new OkGoCallback<VersionBean>() {
      @Override
      public void onSuccess(VersionBean versionBean) {
        super.onSuccess(versionBean);
        // The server version is parsed as an integer and compared with the installed version code.
        // For example, server "12" against installed 11 starts UpVersion.upVersion, while "11"
        // against 11 deletes the "apk" storage path. A non-numeric version makes parseInt throw.
        int code = UpVersion.getVersionCode(context);
        if (versionBean.getContent() == null) {
          return;
        }
        if (Integer.parseInt(versionBean.getContent().getVersion()) > code) {
          UpVersion.upVersion(context, versionBean);
        } else {
          // Deletes whatever exists at the app storage path named "apk" once no upgrade is needed.
          File file = FileUtils.createAppStoragePath( "apk");
          if (file.exists()) {
            file.delete();
          }
        }
      }
    });
  }

  /**
   * 获取轮播图
   */
  public void getLunbo(Context context) {
    HttpParams params = new HttpParams();
    // Sends the fixed code 5 as the "code" parameter for this request.
    params.put("code", 5);
    HttpManager.getObjectNoLogin(context, LunboBean.class, Url.lunbo, params, new OkGoCallback<LunboBean>() {
      @Override
      public void onSuccess(LunboBean lunbo) {
        super.onSuccess(lunbo);
        if (lunbo.isSuccess()) {
          contentView.setlunbo(lunbo.getContent());

        }
      }

      @Override
      public void parseError() {
        super.parseError();
      }

      @Override
      public void onError(Response<String> response) {
        super.onError(response);
      }
    });
  }

  /**
   * 获取通知
   */
  private void loadNotice(Context context) {
    HttpParams params = new HttpParams();
    params.put("code", "13");
    addNet(HttpManager.getObjectNoLogin(context, NoticeBean.class, Url.BASE_URL + Url.notice, params, new OkGoCallback<NoticeBean>() {
      @Override
      public void onSuccess(NoticeBean test) {
        if (test.isSuccess()) {
          // An empty notice is treated the same as a network or parse error. A non-success
          // response, however, calls neither setNotice nor setNoticeEmpty.
          if (!TextUtils.isEmpty(test.getContent())) {
            contentView.setNotice(test.getContent());
          } else {
            contentView.setNoticeEmpty();
          }

        }
      }

      @Override
      public void onError(Response<String> response) {
        contentView.setNoticeEmpty();
      }

      @Override
      public void parseError() {
        contentView.setNoticeEmpty();
      }
    }));
  }

  /**
   * 获取首页弹框提示
   */
  public void getHomeTip(final Context context) {
    // The request is sent only while the "home_window_tip" preference in "app_set_name" is true,
    // and it counts as true when never set.
    if (SPUtils.getInstance("app_set_name").getBoolean("home_window_tip", true)) {
      HttpParams params = new HttpParams();
      params.put("code", 19);
      addNet(HttpManager.post(context, Url.getArticle, params, new StringCallback() {
        @Override
        public void onSuccess(Response<String> response) {
          try {
            // The response is parsed by hand with fastjson. Any exception, such as a parse failure
            // or null content, is swallowed and no dialog is shown. Style "one" shows only the
            // first item, and any other style passes the whole list to showSpecialDialog.
            HomeDialogBean homeDialogBean = JSON.parseObject(response.body(), HomeDialogBean.class);
            if (homeDialogBean.isSuccess() && homeDialogBean.getContent().size() > 0) {
              if ("one".equals(homeDialogBean.getNoticeStyle())) {
                contentView.showDialog(homeDialogBean.getContent().get(0));
              } else {
                contentView.showSpecialDialog(homeDialogBean.getContent());
              }
            }

          } catch (Exception e) {

          }
        }
      }));
    }

  }


  /**
   * 自动登录
   */
  public void autoLogin(Context context) {
    // Both stored values must be non-empty. The stored password is decrypted with the fixed key
    // literal below, and login is attempted only if decryption yields a non-empty string.
    String user = SPUtils.getInstance("app_user_info_name").getString("login_user_name");
    String pass = SPUtils.getInstance("app_user_info_name").getString("login_user_pwd");
    if (TextUtils.isEmpty(user) || TextUtils.isEmpty(pass)) {
      return;
    } else {
      String decyptKey = "88888888";
      String newPass = DES.decryptDES(pass, decyptKey);
      if (!TextUtils.isEmpty(newPass)) {
        login(context, user, newPass);
      }

    }


  }

  /**
   * 登录
   */
  private void login(final Context context, final String userName, final String password) {
    // Returns before touching logIning, so an already logged-in user leaves the flag unchanged.
    if (UserInfo.getInstance().isLogin()) {
      return;
    }
    logIning = true;
    addNet (UserInfo.getInstance().login(context, LoginBean.class, userName, password, "", "1", new OkGoCallback<LoginBean>() {
      @Override
      public void onSuccess(LoginBean loginBean) {
        // The login bean is stored on the singleton even when the server reports failure.
        UserInfo.getInstance().setLoginBean(loginBean);
        if (loginBean.isSuccess()) {
          // logIning stays true on this path until the user-info callback clears it.
          getUserInfo(context, userName, password);
        } else {
          logIning = false;
          if (!TextUtils.isEmpty(loginBean.getMsg())) {
             contentView.LoginonError(loginBean.getMsg());
          } else {
             contentView.LoginonError("登录失败");
          }
        }
      }

      @Override
      public void parseError() {
        logIning = false;
        contentView.LoginonError("请求出错");
      }

      @Override
      public void onError(Response<String> response) {
        logIning = false;
        contentView.LoginonError("自动登录失败");
      }
    }));
  }

  /**
   * 获取信息
   */
  private <T> void getUserInfo(final Context context, final String userName, final String password) {
    // The login state is set only here, after the user info succeeds. The view and EventBus
    // LoginSuccessEvent subscribers are notified afterwards, so they see UserInfo already
    // populated.
    addNet(UserInfo.getInstance().getUserInfo(context, LoginUserInfoBean.class, new OkGoCallback<LoginUserInfoBean>() {
      @Override
      public void onSuccess(LoginUserInfoBean loginUserInfoBean) {
        logIning = false;
        if (loginUserInfoBean.isSuccess()) {
          UserInfo.getInstance().setLogin(true);
          UserInfo.getInstance().setLoginUserInfoBean(loginUserInfoBean);
          contentView.loginSuccess();
          EventBus.getDefault().post(new LoginSuccessEvent());
        } else {
          if (!TextUtils.isEmpty(loginUserInfoBean.getMsg())) {
             contentView.LoginonError(loginUserInfoBean.getMsg());
          } else {
             contentView.LoginonError("登录失败");
          }
        }
      }

      @Override
      public void parseError() {
        logIning = false;
        contentView.LoginonError("请求出错");
      }

      @Override
      public void onError(Response<String> response) {
        logIning = false;
        contentView.LoginonError("请求出错");
      }
    }));
  }

  /**
   * 获取余额
   */
  public void getBalance(final Context context) {
    // Requires the UserInfo login flag and no balance request in flight. The balance is formatted
    // by MathUtil.getdoubleString with a "元" suffix and sent to both the view and EventBus as a
    // BalanceEvent.
    if (!UserInfo.getInstance().isLogin) return;
    if (isLoadingBalance) return;
    isLoadingBalance = true;
    addNet (HttpManager.getObject(context, BalanceBean.class, Url.BASE_URL + Url.meminfo, null, new OkGoCallback<BalanceBean>() {
      @Override
      public void onSuccess(BalanceBean test) {
        isLoadingBalance = false;
        if (test.isSuccess()) {
          contentView.updateBalance(MathUtil.getdoubleString(test.getContent().getBalance()) + "元");

          EventBus.getDefault().post(new BalanceEvent(MathUtil.getdoubleString(test.getContent().getBalance()) + "元"));
        }
      }

      @Override
      public void onError(Response<String> response) {
        isLoadingBalance = false;
      }

      @Override
      public void parseError() {
        super.parseError();
        isLoadingBalance = false;
      }
    }));
  }

  /**
   * 获取余额
   */
  public void getBalanceNoLogin(final Context context) {
    // Same as getBalance except that the request goes through HttpManager.getObjectNoLogin.
    if (!UserInfo.getInstance().isLogin) return;
    if (isLoadingBalance) return;
    isLoadingBalance = true;
    addNet (HttpManager.getObjectNoLogin(context, BalanceBean.class, Url.BASE_URL + Url.meminfo, null, new OkGoCallback<BalanceBean>() {
      @Override
      public void onSuccess(BalanceBean test) {
        isLoadingBalance = false;
        if (test.isSuccess()) {
          contentView.updateBalance(MathUtil.getdoubleString(test.getContent().getBalance()) + "元");
          EventBus.getDefault().post(new BalanceEvent(MathUtil.getdoubleString(test.getContent().getBalance()) + "元"));
        }
      }

      @Override
      public void onError(Response<String> response) {
        isLoadingBalance = false;
      }

      @Override
      public void parseError() {
        super.parseError();
        isLoadingBalance = false;
      }
    }));
  }

}
