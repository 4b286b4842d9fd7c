/*
 * Fills the shared fragment_sub pager with one HotPostsFragment per hot tab. Names and tags are
 * read as parallel resource arrays, and each pair is put into the fragment's arguments as a
 * HotPostTab. The adapter gets the fragment and its title at the same index, and the TabLayout
 * then mirrors the pager.
 */
package com.app.raine.tangping.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.app.raine.tangping.R;
import com.app.raine.tangping.bean.HotPostTab;
import com.google.android.material.tabs.TabLayout;

import i.b.a.a.d.HotPostsFragment;

/**
 * One tab for each hot tag, each a HotPostsFragment.
 */
public class HotPostsActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_sub);
        String[] names = getResources().getStringArray(R.array.hot_tab_names);
        String[] tags = getResources().getStringArray(R.array.hot_tab_tags);
        HotPostsFragment.HotTabPagerAdapter adapter = new HotPostsFragment.HotTabPagerAdapter(getSupportFragmentManager(), getTitle().toString());
        // The loop runs over names and reads tags[i], so hot_tab_tags needs at least as many
        // entries as hot_tab_names or this throws ArrayIndexOutOfBoundsException; extra tags are
        // ignored.
        for (int i = 0; i < names.length; i++) {
            HotPostsFragment fragment = new HotPostsFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("hot_post_tab", new HotPostTab(names[i], tags[i]));
            // The arguments go in before the fragment reaches the adapter, so they are there when
            // the fragment is first created.
            fragment.setArguments(bundle);
            adapter.fragments.add(fragment);
            adapter.titles.add(names[i]);
        }
        ViewPager pager = findViewById(R.id.viewpager_sub);
        pager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tab_sub);
        tabLayout.setupWithViewPager(pager);
    }
}
