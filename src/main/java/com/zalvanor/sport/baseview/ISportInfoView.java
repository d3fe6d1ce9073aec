/*
 * Callbacks that receive either the parsed sport betting info or an error message.
 */
package com.zalvanor.sport.baseview;

import com.zalvanor.mvp.base.IBaseView;
import com.zalvanor.sport.bean.SportBettingInfoBean;

public interface ISportInfoView extends IBaseView {
    void getDataSuccess(SportBettingInfoBean bean);

    void getDataError(String msg);
}
