/*
 * Builds the parameters for three sport endpoints and passes them to HttpManager. Each method
 * returns the object HttpManager gives back for the request. Each response is parsed into the bean
 * class passed along with the request and then delivered to the caller's callback.
 */
package com.zalvanor.sport.net;

import android.content.Context;

import com.lzy.okgo.model.HttpParams;
import com.zalvanor.app.Url;
import com.zalvanor.betting.bean.BettingResultBean;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.sport.bean.LeagueMatchesBean;
import com.zalvanor.sport.bean.SportBettingInfoBean;

public class SportRequestModel {
    public static Object getSportPlayWay(Context mContext, int mPageNo, String gameType, String mShowLegs, OkGoCallback<SportBettingInfoBean> callback) {
        HttpParams params = new HttpParams();
        params.put("pageNo", mPageNo);
        params.put("gameType", gameType);
        // sportType is fixed at 2 for this request, while getLeagusMatches takes it from the
        // caller.
        params.put("sportType", 2);
        params.put("showLegs", mShowLegs);
        return HttpManager.getObject(mContext, SportBettingInfoBean.class, Url.GET_SPORT_PLAYWAY, params, callback);

    }

    public static Object sportBetting(Context mContext, String bettingData, OkGoCallback<BettingResultBean> callback) {
        HttpParams params = new HttpParams();
        // The whole bet payload travels as one pre-serialized string in a single data parameter,
        // sent by POST rather than GET.
        params.put("data", bettingData);
        return HttpManager.postObject(mContext, BettingResultBean.class, Url.SPORT_BET, params, callback);

    }


    public static Object getLeagusMatches(Context mContext,String sportType, OkGoCallback<LeagueMatchesBean> callback) {
        HttpParams params = new HttpParams();
        params.put("sportType", sportType);
        // Only sportType is sent, so the same request always asks for the same league list for a
        // given type.
        return HttpManager.getObject(mContext, LeagueMatchesBean.class, Url.GET_LEAGUE_MATCHES, params, callback);

    }
}
