/*
 * Callbacks a view implements to receive play-kind groups, detail list rows, or an error message
 * from its presenter.
 */
package com.zalvanor.mvp.agent.baseview

import com.zalvanor.mvp.agent.bean.DetailListDataBean
import com.zalvanor.mvp.agent.bean.GroupListBean
import com.zalvanor.mvp.base.IBaseView

interface IBackPointView: IBaseView {
    fun getPlayKindData(beanList:List<GroupListBean.ContentBean>?)
    fun getDetailListData(dataList:List<DetailListDataBean.ContentBean>?)
    fun getError(msg:String?)
}
