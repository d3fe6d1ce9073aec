/*
 * Callbacks for the results of placing a bet, reading the balance and loading league matches.
 * Failures arrive only as message strings.
 */
package com.zalvanor.sport.baseview;

import com.zalvanor.betting.bean.BettingResultBean;
import com.zalvanor.mvp.base.IBaseView;
import com.zalvanor.sport.bean.SportMatchBean;

import java.util.List;

public interface ISportBettingView extends IBaseView {
    void requestFailed(String msg);

    void bettingSuccess(BettingResultBean betBean);

    void getBalanceSuccess(String balance);

    void getBalanceError(String msg);
    void getLeagueMatches(List<SportMatchBean> matches);
}
