package i.b.a.a.c;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.app.raine.tangping.bean.PostTab;

import h.l.b.y;

import i.b.a.a.d.PostTabFragment;

import java.util.List;

/**
 * Holds the caller's tab list by reference. The page count and titles follow that list, and every
 * page gets a new fragment.
 */
public class PostTabPagerAdapter extends y {
    public List<PostTab> tabs;

    public PostTabPagerAdapter(h.l.b.r fm, List<PostTab> tabs) {
        super(fm, 0);
        this.tabs = tabs;
    }

    @Override
    public int c() {
        return tabs.size();
    }

    @Override
    public CharSequence d(int position) {
        return tabs.get(position).getTabName();
    }

    @Override
    public Fragment h(int position) {
        Fragment fragment = new PostTabFragment();
        Bundle bundle = new Bundle();
        // The fragment receives its PostTab under the key "object", so the reading side must use
        // the same key.
        bundle.putParcelable("object", tabs.get(position));
        fragment.l0(bundle);
        return fragment;
    }
}
