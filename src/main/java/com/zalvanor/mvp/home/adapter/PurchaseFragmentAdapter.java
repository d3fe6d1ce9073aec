/*
 * Feeds a view pager a fixed three purchase pages. Each page is a PurchaseItemFragment built from
 * its position, 0, 1 or 2, and the count does not depend on any data.
 */
package com.zalvanor.mvp.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalvanor.mvp.home.fragment.PurchaseItemFragment;

public class PurchaseFragmentAdapter extends FragmentPagerAdapter {

    public PurchaseFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return PurchaseItemFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return 3;
    }


}
