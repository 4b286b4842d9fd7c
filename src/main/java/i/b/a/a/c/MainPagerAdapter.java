/*
 * Supplies the three top-level pages of a ViewPager2: position 0 builds a LatestPostsFragment, 1 a
 * ToolsFragment and 2 a MenuFragment, each created new when the pager asks for it.
 */
package i.b.a.a.c;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.app.raine.tangping.fragment.LatestPostsFragment;
import com.app.raine.tangping.fragment.MenuFragment;
import com.app.raine.tangping.fragment.ToolsFragment;

public class MainPagerAdapter extends FragmentStateAdapter {
    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                return new LatestPostsFragment();
            case 1:
                return new ToolsFragment();
            case 2:
                return new MenuFragment();
            // Positions outside 0 to 2 fall back to the latest-posts page; since getItemCount()
            // returns 3, the pager does not request them.
            default:
                return new LatestPostsFragment();
        }
    }

    public MainPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public int getItemCount() {
        // Must equal the number of cases in createFragment().
        return 3;
    }
}
