/*
 * Shows the odds entries of one content item from a sports betting response in a list. The
 * constructor stores the content item and play way. initView must run before initData, because
 * initData hands its adapter to the list view that initView looks up. initData refills one list
 * object in place, so the adapter made on the first call sees later refreshes through
 * notifyDataSetChanged.
 */
package com.zalvanor.sport.vpview;

import android.content.Context;
import android.view.View;

import com.zalvanor.R;
import com.zalvanor.sport.adapter.SportDetailPlayKindAdapter;
import com.zalvanor.sport.base.BaseSportView;
import com.zalvanor.sport.bean.SportBettingInfoBean;
import com.zalvanor.sport.view.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class SportBettingDetailView extends BaseSportView{
    private List<SportBettingInfoBean.DataBean.GamesBean.ContentBean.OddsListBean> oddList;

    public SportBettingDetailView(Context context, SportBettingInfoBean.DataBean.GamesBean.ContentBean  contentBean, String playWay) {
        super(context);
        this.contentBean = contentBean;
        this.playWay = playWay;
    }
    private CustomListView lvDetail;
    private SportDetailPlayKindAdapter kindAdapter;
    private SportBettingInfoBean.DataBean.GamesBean.ContentBean contentBean;

    private String playWay;
    @Override
    public void initView() {
        rootView = View.inflate(context, R.layout.layout_sportdetail_view,null);
        lvDetail = (CustomListView) rootView.findViewById(R.id.lvDetail);

    }

    @Override
    public List getData() {
        return oddList;
    }

    @Override
    public void initData(boolean isRefresh) {

        if (oddList == null){
            oddList =  new ArrayList<>();
        }
        // Clearing first stops repeated initData calls from stacking the same odds twice. The list
        // object is kept, not replaced, because the adapter was built on it.
        oddList.clear();
        if (contentBean!=null) {
            oddList.addAll(contentBean.getOddsList());
            // The adapter is created only once, on the first call. Later calls only notify it,
            // since it already holds oddList.
            if (kindAdapter == null) {
                kindAdapter = new SportDetailPlayKindAdapter(context,oddList, contentBean);
                lvDetail.setAdapter(kindAdapter);
            } else kindAdapter.notifyDataSetChanged();

        }

    }
}
