/*
 * Loads award records for a date range from the server, page by page, and hands the results to an
 * IAwardBaseView. query fills in blank dates with today, rejects a start date after the end date,
 * then posts the date range, optional status, page and row count to the award list URL. The
 * success callback reads the public curpage field to decide between first-page and load-more view
 * calls, then advances it. Callers reset curpage to 1 before a fresh load and set curastatus
 * before calling query.
 */
package com.zalvanor.mvp.record.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.zalvanor.app.Url;
import com.zalvanor.http.HttpManager;
import com.zalvanor.http.OkGoCallback;
import com.zalvanor.mvp.base.BasePresenter;
import com.zalvanor.mvp.record.baseview.IAwardBaseView;
import com.zalvanor.mvp.record.bean.AwardRecordBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AwardRecordPresenter extends BasePresenter {
    /**
     * Page number sent with the next request; 1 routes results to the first-page view methods, any
     * other value to the load-more ones.
     */
    public int curpage = 1;
    SimpleDateFormat dFormat = new SimpleDateFormat("yyyy-MM-dd");
    IAwardBaseView contentView;
    /**
     * Sent as the status filter only when above zero, so the default -1 requests records of every
     * status.
     */
    public int curastatus = -1;

    public static AwardRecordPresenter newInstance(IAwardBaseView math) {
        return new AwardRecordPresenter(math);
    }

    public AwardRecordPresenter(IAwardBaseView contentView) {
        this.contentView = contentView;
    }

    public void query(Context act, String btime, String etime) {
        // A blank start or end falls back to today, so with both blank the query covers today from
        // 00:00:00 to 23:59:59.
        if (TextUtils.isEmpty(btime)) {
            Date currentTime = new Date(System.currentTimeMillis());
            btime = dFormat.format(currentTime);
        }
        if (TextUtils.isEmpty(etime)) {
            Date currentTime = new Date(System.currentTimeMillis());
            etime = dFormat.format(currentTime);
        }
        // Stops before any request is made: shows a toast and clears the view to its empty state.
        if (isDateOneBigger(btime, etime)) {
            Toast.makeText(act,"截止时间要大于开始时间",Toast.LENGTH_SHORT).show();
            contentView.empty();
            return;
        }
        final HttpParams params = new HttpParams();
        if (!TextUtils.isEmpty(btime))
            params.put("startTime", btime + " 00:00:00");
        if (!TextUtils.isEmpty(etime))
            params.put("endTime", etime + " 23:59:59");
        if (curastatus > 0) {
            params.put("status", curastatus);
        }

        params.put("page", curpage);
        // Page size is fixed at 100 records.
        params.put("rows", 100);

        addNet(HttpManager.postObject(act,
                AwardRecordBean.class, Url.award_list, params, new OkGoCallback<AwardRecordBean>() {
                    @Override
                    public void onSuccess(AwardRecordBean dm) {
                        if (dm.getList() != null && dm.getList().size() > 0) {
                            if (curpage == 1)
                                contentView.successData(dm.getList(),dm.isHasNext());
                            else
                                contentView.successMore(dm.getList(),dm.isHasNext());
                        } else {
                            // An empty first page shows the empty state; an empty later page still
                            // passes hasNext along.
                            if (curpage == 1)
                                contentView.empty();
                            else
                                contentView.emptyMore(dm.isHasNext());
                        }

                        // curpage moves only when the server reports another page, so a later call
                        // after the last page requests that same page again.
                        if(dm.isHasNext())
                            curpage=dm.getNextPage();
                    }

                    @Override
                    public void parseError() {
                        super.parseError();
                        // Both failure paths report the same message to the view.
                        contentView.error("请求出错");
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        contentView.error("请求出错");

                    }

                }));

    }

    // True when the first yyyy-MM-dd date lies after the second one.
    public static boolean isDateOneBigger(String str1, String str2) {
        boolean isBigger = false;
        java.text.DateFormat df = new java.text.SimpleDateFormat("yyyy-MM-dd");
        java.util.Date dt1 = null;
        java.util.Date dt2 = null;
        try {
            dt1 = df.parse(str1);
            dt2 = df.parse(str2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Equal dates match neither branch, so the result stays false and a single-day range is
        // accepted.
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        }
        return isBigger;
    }

}
