/*
 * Generic list-result callbacks for a view, with an extra success variant that is fixed to lottery
 * entries.
 */
package com.zalvanor.mvp.home.baseView;

import com.zalvanor.mvp.home.bean.LoctteryBean;

import java.util.List;

public interface IBettingItemBaseView<T> {
    void onEmpty();
    void onError();
    void onSuccess(List<T> list);
    /**
     * Takes LoctteryBean.ContentBean whatever T is.
     */
    void onSuccess2(List<LoctteryBean.ContentBean> list);
}
