/*
 * Feeds a ViewPager from a fixed list of pages. Each position's page object is the root view of
 * its BaseSportView; it is added when the pager asks for it and removed when the pager drops it.
 * titles is indexed in step with views and must hold at least getCount() entries.
 */
package com.zalvanor.sport.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.zalvanor.sport.base.BaseSportView;

import java.util.List;

/**
 * Pages of BaseSportViews (their inflated root views), titled for the tab layout.
 */
public class VPBaseAdapter extends PagerAdapter {
    private List<BaseSportView> views;
    private List<String> titles;

    public VPBaseAdapter(Context context, List<BaseSportView> views, List<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key that instantiateItem returns is the view itself, so an identity check is the
        // whole test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position).getView();
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
