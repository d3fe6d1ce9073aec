/*
 * Screen with a title bar and a tab strip over a ViewPager that holds two ChatMemberFragment pages
 * with fixed placeholder titles. Its view fields are assigned by
 * ChatMemberListActivity_ViewBinding. initView sets the title, makes the left title view close the
 * screen, and then builds the pages.
 */
package com.zalvanor.chat;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.zalvanor.R;
import com.zalvanor.chat.adapter.ChatMemberFragmentAdapter;
import com.zalvanor.mvp.base.BaseActivity;
import com.zalvanor.view.CustomToolbar;

import java.util.ArrayList;

public class ChatMemberListActivity extends BaseActivity {


    TabLayout tabLayout;
    ViewPager fragmentTabmainViewPager;
    TextView ltMainTitleLeft;
    TextView ltMainTitle;
    TextView ltMainTitleRight;
    CustomToolbar customtoolbar;
    private ArrayList<ChatMemberFragment> fragmentsList=new ArrayList<>();
    private ArrayList<String> title=new ArrayList<String>();
    @Override protected int getlayout() {
        return R.layout.chat_member_list_layout;
    }

    @Override protected void initView(Bundle savedInstanceState) {
        ltMainTitle.setText("会员列表");
        ltMainTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
        date();
    }
    /**
     * Titles and fragments are matched by index, so both lists must grow together. The adapter is
     * attached before setupWithViewPager so the tabs can take their labels from it.
     */
    private void date(){
        title.add("测试1");
        title.add("测试2");

        ChatMemberFragment pressHomeFragment=new ChatMemberFragment();
        ChatMemberFragment profitsFragment=new ChatMemberFragment();
        fragmentsList.add(pressHomeFragment);
        fragmentsList.add(profitsFragment);
        ChatMemberFragmentAdapter adapter=new ChatMemberFragmentAdapter(getSupportFragmentManager(),fragmentsList,title);
        fragmentTabmainViewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(fragmentTabmainViewPager);

    }
}
