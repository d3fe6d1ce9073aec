/*
 * Supplies a view pager with one betting page per tab entry in the list, so the page count follows
 * the list size. Each page is built from the entry at its position and receives the shared custom
 * view pager and that position.
 */
package com.zalvanor.mvp.home.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;

import com.zalvanor.mvp.home.bean.TabBean;
import com.zalvanor.mvp.home.fragment.BettingItemFragment;
import com.zalvanor.mvp.home.fragment.BettingItemFragment2;
import com.zalvanor.view.CustomViewPager;

import java.util.List;

public class LotteryTypeFraggmentAdapter2 extends FragmentPagerAdapter {
   private LayoutInflater inflate;
   CustomViewPager customViewPager;
   Context context;
    List<TabBean.ContentBean> list;

    public LotteryTypeFraggmentAdapter2(Context context, CustomViewPager customViewPager, FragmentManager fm, List<TabBean.ContentBean> list) {
        super(fm);
        this.context = context;
        this.inflate = LayoutInflater.from(context);

        this.customViewPager=customViewPager;
        this.list=list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public  Fragment getItem(int position) {
        TabBean.ContentBean contentBean= list.get(position);
        // A data code of 4 selects BettingItemFragment2. Any other code selects
        // BettingItemFragment, which is also handed the code. FragmentPagerAdapter calls getItem
        // only when it holds no fragment for a position, so an existing page is not rebuilt if its
        // entry's code changes later.
        if (contentBean.getDataCode()==4){
            return BettingItemFragment2.newInstance(customViewPager,position);
        }else{
            return BettingItemFragment.newInstance(customViewPager,position,contentBean.getDataCode());
        }

    }

}
