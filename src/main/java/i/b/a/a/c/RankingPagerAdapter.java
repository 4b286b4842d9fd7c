/*
 * Builds one PostsFragment per ranking period for a ViewPager2 and hands each one the period key
 * it should load.
 */
package i.b.a.a.c;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import i.b.a.a.d.PostsFragment;

public class RankingPagerAdapter extends FragmentStateAdapter {

    /**
     * rankingTypes and rankingLabels are parallel, with index i of one belonging to index i of the
     * other. The page count comes from the labels and the keys come from the types, so both arrays
     * need the same length.
     */
    public static final String[] rankingTypes = {"latest", "yixiaoshi", "sanxiaoshi", "liuxiaoshi", "shierxiaoshi", "ershisixiaoshi", "sishibaxiaoshi"};

    public static final String[] rankingLabels = {"\u6700\u65b0", "1\u5c0f\u65f6", "3\u5c0f\u65f6", "6\u5c0f\u65f6", "12\u5c0f\u65f6", "24\u5c0f\u65f6", "48\u5c0f\u65f6"};

    public RankingPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public int getItemCount() {
        return rankingLabels.length;
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 2, for example, passes "sanxiaoshi" as ranking_type; only "latest" turns on
        // paging and pull-to-refresh in PostsFragment.
        String rankingType = rankingTypes[position];
        Fragment fragment = new PostsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ranking_type", rankingType);
        fragment.setArguments(bundle);
        return fragment;
    }
}
