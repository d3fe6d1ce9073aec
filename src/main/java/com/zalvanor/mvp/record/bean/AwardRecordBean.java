/*
 * Holds the rows, a more-pages flag and the next page number. The rows use
 * ResultLotteryRecordBean's ListBean type, so the same adapter and detail screen can show them.
 */
package com.zalvanor.mvp.record.bean;

import java.util.List;

/**
 * A page of the award list (the user's mark-six bets).
 */
public class AwardRecordBean {

    private List<ResultLotteryRecordBean.PageBean.ListBean> list;
    private boolean hasNext;
    private int nextPage;

    public List<ResultLotteryRecordBean.PageBean.ListBean> getList() {
        return list;
    }

    public void setList(List<ResultLotteryRecordBean.PageBean.ListBean> list) {
        this.list = list;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public int getNextPage() {
        return nextPage;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }
}
