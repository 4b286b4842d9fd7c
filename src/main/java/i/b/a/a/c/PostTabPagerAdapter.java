/*
 * Turns a list of PostTab objects into ViewPager pages, one PostTabFragment per tab, titled by the
 * tab name and given that tab through its arguments.
 */
package i.b.a.a.c;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.raine.tangping.bean.PostTab;

import i.b.a.a.d.PostTabFragment;

import java.util.List;

public class PostTabPagerAdapter extends FragmentPagerAdapter {
    public List<PostTab> tabs;

    public PostTabPagerAdapter(FragmentManager fm, List<PostTab> tabs) {
        // Pages get setUserVisibleHint calls, the legacy behavior. The list is stored as given, so
        // changes to it appear only after notifyDataSetChanged().
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTabName();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = new PostTabFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("object", tabs.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }
}
