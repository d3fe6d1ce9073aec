/*
 * Places sport bets, fetches the account balance and loads league matches, and forwards each
 * result to the attached ISportBettingView. Every request object is registered through addNet.
 * Each callback checks mRootView for null before use, so a result that arrives after the view is
 * gone is dropped. Betting and league failures both go to requestFailed, while the balance has its
 * own success and error callbacks.
 */
package com.zalvanor.sport.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.model.Response;
import com.zalvanor.app.Url;
import com.zalvanor.betting.bean.BettingResultBean;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BasePresenter;
import com.zalvanor.mvp.home.bean.BalanceBean;
import com.zalvanor.sport.baseview.ISportBettingView;
import com.zalvanor.sport.bean.LeagueMatchesBean;
import com.zalvanor.sport.bean.SportMatchBean;
import com.zalvanor.sport.net.SportRequestModel;
import com.zalvanor.util.MathUtil;

import java.util.ArrayList;
import java.util.List;

public class SportBettingPresent extends BasePresenter<ISportBettingView> {
    public static SportBettingPresent newInstance() {
        return new SportBettingPresent();
    }


    public void sportBetting(Context mContext, String bettingData) {
        addNet(SportRequestModel.sportBetting(mContext, bettingData, new OkGoCallback<BettingResultBean>() {
            @Override
            public void onSuccess(BettingResultBean bean) {
                super.onSuccess(bean);
                if (mRootView != null) {
                    // The server can answer normally yet mark the bet as failed; in that case the
                    // bean's own message goes to the view.
                    if (bean.isSuccess()) {
                        mRootView.bettingSuccess(bean);
                    } else {
                        mRootView.requestFailed(bean.getMsg());
                    }
                }
            }

            @Override
            public void parseError() {
                super.parseError();
                if (mRootView != null) {
                    // A parse failure and a network error both give the view the same fixed
                    // message.
                    mRootView.requestFailed("请求出错");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (mRootView != null) {
                    mRootView.requestFailed("请求出错");
                }
            }
        }));
    }




    public void getBalance(Context context) {

        // The URL is BASE_URL joined with the meminfo path, and null is passed in place of
        // parameters.
        addNet(HttpManager.getObject(context, BalanceBean.class, Url.BASE_URL + Url.meminfo, null, new OkGoCallback<BalanceBean>() {
            @Override
            public void onSuccess(BalanceBean bean) {
                // A bean that reports failure produces no callback to the view.
                if (bean.isSuccess()) {
                    // Any exception while reading or formatting the balance, such as a null
                    // content object, is swallowed here, and the view then gets no callback.
                    try {
                        if (mRootView != null) {
                            // The balance is formatted with MathUtil.getdoubleString before it is
                            // passed on as text.
                            mRootView.getBalanceSuccess("" + MathUtil.getdoubleString(bean.getContent().getBalance()));

                        }
                    } catch (Exception e) {
                    }

                }


            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (mRootView == null) {
                    return;
                }
                // A non-empty response body is passed on as the error text; a null response or an
                // empty body yields a fixed message instead.
                if (response != null && !TextUtils.isEmpty(response.body())) {

                    mRootView.getBalanceError(response.body());
                } else {
                    mRootView.getBalanceError("请求出错");
                }
            }


        }));

    }


    public void getLeagueMatches(Context mContext,String sportType) {
        addNet(SportRequestModel.getLeagusMatches(mContext, sportType,new OkGoCallback<LeagueMatchesBean>() {
            @Override
            public void onSuccess(LeagueMatchesBean bean) {
                super.onSuccess(bean);
                if (mRootView != null) {
                    if (bean.isSuccess()) {
                        // A success bean with no league list ends here with no view callback. An
                        // empty list still reaches the view as an empty list.
                        if (bean.getLeague()==null)return;
                        List<SportMatchBean> list = new ArrayList<>();
                        for (int i = 0; i < bean.getLeague().size(); i++) {
                            // Each league entry is wrapped one for one, with false as the second
                            // argument; for example, three leagues yield three SportMatchBeans,
                            // all created with false.
                            SportMatchBean matchBean = new SportMatchBean(bean.getLeague().get(i), false);
                            list.add(matchBean);
                        }
                        mRootView.getLeagueMatches(list);

                    } else {
                        // Unlike sportBetting, a failed bean here reports a fixed message and not
                        // the bean's own text.
                        mRootView.requestFailed("请求出错");
                    }
                }
            }

            @Override
            public void parseError() {
                super.parseError();
                if (mRootView != null) {
                    // Parse failures get a different message from bean failures, so the view can
                    // tell the two cases apart.
                    mRootView.requestFailed("解析错误");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (mRootView != null) {
                    // The raw response body becomes the failure message passed to the view.
                    mRootView.requestFailed(response.body());
                }
            }
        }));
    }

}
