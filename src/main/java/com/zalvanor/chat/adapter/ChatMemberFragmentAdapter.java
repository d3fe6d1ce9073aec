/*
 * Feeds a ViewPager with ChatMemberFragments and their tab titles, keeping both lists by reference
 * and indexing them in step.
 */
package com.zalvanor.chat.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalvanor.chat.ChatMemberFragment;

import java.util.ArrayList;

/** The pages of ChatMemberListActivity: one ChatMemberFragment per tab title. */
public class ChatMemberFragmentAdapter extends FragmentPagerAdapter {
    private final ArrayList<ChatMemberFragment> fragments;
    private final ArrayList<String> titles;

    public ChatMemberFragmentAdapter(FragmentManager fm, ArrayList<ChatMemberFragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        // The page count comes from fragments alone, so titles must hold at least as many entries
        // or getPageTitle throws for the extra pages.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int i) {
        return titles.get(i);
    }
}
