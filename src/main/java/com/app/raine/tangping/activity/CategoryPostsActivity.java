/*
 * Builds a tabbed pager of post categories on the shared fragment_sub layout. Each string in the
 * category_names resource becomes a PostTab, and the list goes to PostTabPagerAdapter. The
 * TabLayout is then bound to that pager, so the tabs follow the resource order.
 */
package com.app.raine.tangping.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.app.raine.tangping.R;
import com.app.raine.tangping.bean.PostTab;
import com.google.android.material.tabs.TabLayout;

import i.b.a.a.c.PostTabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab for each category.
 */
public class CategoryPostsActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_sub);
        // One entry is made per resource string, in array order and with duplicates kept; an empty
        // array gives a pager with no pages.
        List<PostTab> tabs = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.category_names)) {
            tabs.add(new PostTab(name));
        }
        ViewPager pager = findViewById(R.id.viewpager_sub);
        pager.setAdapter(new PostTabPagerAdapter(getSupportFragmentManager(), tabs));
        TabLayout tabLayout = findViewById(R.id.tab_sub);
        tabLayout.setupWithViewPager(pager);
    }
}
