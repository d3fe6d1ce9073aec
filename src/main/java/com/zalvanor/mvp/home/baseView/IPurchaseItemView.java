/*
 * Callbacks for a paged purchase list.
 */
package com.zalvanor.mvp.home.baseView;

import com.zalvanor.mvp.home.bean.LoctteryBean;

import java.util.List;

public interface IPurchaseItemView {
    /**
     * Carries the refresh flag and the current page index along with each page's entries.
     */
    void onSuccess(List<LoctteryBean.ContentBean> list, boolean refresh, int mCurrentPageIndex);
    void onEmpty();
    void onError();
    void swtih(List<LoctteryBean.ContentBean> list, boolean refresh, int mCurrentPageIndex);

}
