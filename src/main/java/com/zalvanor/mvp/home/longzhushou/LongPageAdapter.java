/*
 * Outer pager adapter with one page per menu group; each page holds a tab strip and an inner
 * ViewPager driven by a LongPageAdapter2 for that group's children. All pages are inflated in the
 * constructor and kept in mViewList, with inner pagers and adapters in parallel lists indexed by
 * group position; instantiateItem and destroyItem only attach and detach these same views. upTime
 * forwards a refresh to the inner adapter for the inner page currently shown in the current group,
 * so setViewPager must be called first.
 */
package com.zalvanor.mvp.home.longzhushou;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalvanor.R;

import java.util.ArrayList;
import java.util.List;

public class LongPageAdapter extends PagerAdapter {
    /**
     * Index i in these three lists always refers to group i.
     */
    List<View> mViewList = new ArrayList<>();
    List<ViewPager> viewPagers = new ArrayList<>();
    List<LongPageAdapter2> longPageAdapter2s = new ArrayList<>();
    Context context;
    // 数据
    List<LongMuenuBean.ContentBean> list;

    /**
     * Exposed through the accessors; the constructor does not add to it.
     */
    List<LongzhushouAdapter> ListAdapter = new ArrayList<>();

    public List<LongzhushouAdapter> getListAdapter() {
        return ListAdapter;
    }

    public void setListAdapter(List<LongzhushouAdapter> listAdapter) {
        ListAdapter = listAdapter;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * Outer pager, read by upTime for the current group.
     */
    ViewPager viewPager;

    public LongPageAdapter(Context context, List<LongMuenuBean.ContentBean> list) {
        this.context = context;
        this.list = list;
        for (LongMuenuBean.ContentBean bean : list) {
            mViewList.add(LayoutInflater.from(context).inflate(R.layout.long_page_adapter_item, null));
            // The lookups use the last view added, which is the one just inflated.
            TabLayout tabLayout = mViewList.get(mViewList.size() - 1).findViewById(R.id.tabLayout2);
            ViewPager viewPager2 = mViewList.get(mViewList.size() - 1).findViewById(R.id.fragment_tabmain_viewPager2);
            LongPageAdapter2 pageAdapter = new LongPageAdapter2(context, bean.getChilden());
            viewPager2.setAdapter(pageAdapter);
            longPageAdapter2s.add(pageAdapter);
            viewPagers.add(viewPager2);
            viewPager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Switching child tab drops the selection and repaints the newly selected
                    // child in full.
                    LongDialog.subList.clear();
                    if (pageAdapter != null) {
                        pageAdapter.upTime(position, false);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            tabLayout.setupWithViewPager(viewPager2);
            // setupWithViewPager creates one tab per inner page, and the inner adapter's count is
            // the child list size, so tab i exists for child i and gets its name and image.
            int i = 0;
            for (LongMuenuBean.ContentBean.ChildenBean bean1 : bean.getChilden()) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                i++;
                tab.setCustomView(R.layout.long_top_layout);
                ImageView imageView = tab.getCustomView().findViewById(R.id.icon);
                TextView name = tab.getCustomView().findViewById(R.id.name);
                name.setText(bean1.getName());
                Glide.with(context).load(bean1.getImgUrl()).into(imageView);

            }
        }
    }

    void upTime(boolean isauto) {
        // Example: outer pager on group 1 and its inner pager on child 2 calls
        // longPageAdapter2s.get(1).upTime(2, isauto).
        int position = viewPager.getCurrentItem();
        ViewPager viewPager = viewPagers.get(position);
        LongPageAdapter2 pageAdapter = longPageAdapter2s.get(position);
        int position2 = viewPager.getCurrentItem();
        pageAdapter.upTime(position2, isauto);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getName();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The pre-built view is attached and also returned as the page key, which isViewFromObject
        // matches by identity.
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mViewList.get(position));
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
