/*
 * Labels each ranking tab with the entry of RankingPagerAdapter.rankingLabels at the tab's
 * position, the same array that sets the page count.
 */
package i.b.a.a.d;

import com.app.raine.tangping.fragment.LatestPostsFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import i.b.a.a.c.RankingPagerAdapter;

public final class TabTextConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final LatestPostsFragment fragment;

    public TabTextConfigurator(LatestPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        fragment.rankingAdapter.getClass();
        tab.setText(RankingPagerAdapter.rankingLabels[position]);
    }
}
