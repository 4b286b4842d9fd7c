/*
 * Main screen: sets up the shared preferences, then fills a ViewPager2 from MainPagerAdapter and
 * names each tab by its position from the main_tabs array.
 */
package com.app.raine.tangping.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.app.raine.tangping.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import i.b.a.a.c.MainPagerAdapter;
import i.b.a.a.f.AppInitHelper;

public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // PrefsStore getters fail until init has set prefs, so init runs before any page is built.
        AppInitHelper.getInstance(this).init();
        setContentView(R.layout.activity_main);
        ViewPager2 pager = findViewById(R.id.main_pager);
        pager.setAdapter(new MainPagerAdapter(this));
        // The ranking pager inside the first page takes the swipes; pages change by the tabs.
        pager.setUserInputEnabled(false);
        TabLayout tabs = findViewById(R.id.main_tabs);
        String[] titles = getResources().getStringArray(R.array.main_tabs);
        // titles[position] needs one main_tabs entry per adapter page, and attach() must come
        // after setAdapter because the mediator requires the pager to have an adapter.
        new TabLayoutMediator(tabs, pager, (tab, position) -> tab.setText(titles[position])).attach();
    }
}
