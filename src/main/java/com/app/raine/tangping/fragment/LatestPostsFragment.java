/*
 * Builds the first page from fragment_latest_posts. It keeps the monitor switch and status text in
 * fields for the listeners and hooks the settings button to MonitorSettingClickListener. It pairs
 * the ranking tabs with a ViewPager2 fed by RankingPagerAdapter, with tab text set through
 * TabTextConfigurator. Last, it restores the switch from the KEY_MONITOR_IS_GOING preference.
 */
package com.app.raine.tangping.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.app.raine.tangping.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import i.b.a.a.c.RankingPagerAdapter;
import i.b.a.a.d.MonitorSettingClickListener;
import i.b.a.a.d.MonitorSwitchListener;
import i.b.a.a.d.TabTextConfigurator;
import i.b.a.a.f.PrefsStore;

/**
 * The first page: the monitor switch and its settings, over the latest posts and the rankings.
 */
public class LatestPostsFragment extends Fragment {
    public RankingPagerAdapter rankingAdapter;
    public Switch monitorSwitch;
    public TextView monitorStatusView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_latest_posts, container, false);
        monitorSwitch = view.findViewById(R.id.monitor_switch);
        monitorStatusView = view.findViewById(R.id.monitor_status);
        view.findViewById(R.id.monitor_setting).setOnClickListener(new MonitorSettingClickListener(this, inflater, container));
        TabLayout tabs = view.findViewById(R.id.ranking_tabs);
        ViewPager2 pager = view.findViewById(R.id.ranking_pager);
        // The adapter is built from the host activity, from getActivity(), not from this fragment.
        rankingAdapter = new RankingPagerAdapter(getActivity());
        pager.setAdapter(rankingAdapter);
        new TabLayoutMediator(tabs, pager, new TabTextConfigurator(this)).attach();
        // The listener goes first, so a stored true starts the monitor again.
        monitorSwitch.setOnCheckedChangeListener(new MonitorSwitchListener(this));
        // setChecked calls the listener only when the state actually changes, so a stored false on
        // a switch that is already unchecked calls nothing; the false fallback applies when the
        // key was never written.
        monitorSwitch.setChecked(PrefsStore.getBoolean("KEY_MONITOR_IS_GOING", false));
        return view;
    }
}
