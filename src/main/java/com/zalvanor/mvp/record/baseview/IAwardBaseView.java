/*
 * Implemented by LHCLotteryRecordActivity. The first-page callbacks replace the shown rows and the
 * more callbacks append to them; a false hasNext closes pull-up.
 */
package com.zalvanor.mvp.record.baseview;

import com.zalvanor.mvp.record.bean.ResultLotteryRecordBean;

import java.util.List;

/**
 * Callbacks of the award list query: the first page, further pages, empty results and errors.
 */
public interface IAwardBaseView {

    void empty();

    void successData(List<ResultLotteryRecordBean.PageBean.ListBean> list, boolean hasNext);

    void successMore(List<ResultLotteryRecordBean.PageBean.ListBean> list, boolean hasNext);

    void emptyMore(boolean hasNext);

    void error(String e);
}
