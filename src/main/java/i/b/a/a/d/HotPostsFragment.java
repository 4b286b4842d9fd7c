/*
 * Shows the hot posts of one tab as a tabbed ViewPager whose pages arrive from a cloud call.
 * onCreateView reads a HotPostTab from the arguments, wires an empty HotTabPagerAdapter to the
 * pager and TabLayout, shows a loading dialog and calls the get_post_hot_all endpoint with the
 * tab's tag. HotTabsLoadListener later fills the adapter's lists and dismisses the dialog, and
 * onDestroy dismisses it if it is still up.
 */
package i.b.a.a.d;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.bmob.v3.AsyncCustomEndpoints;

import com.app.raine.tangping.R;
import com.app.raine.tangping.bean.HotPostTab;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HotPostsFragment extends Fragment {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public HotTabPagerAdapter pagerAdapter;
    public HotPostTab hotTab;
    public ProgressDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sub, container, false);
        // 从Arguments中获取数据
        if (getArguments() != null) {
            // The arguments must carry a HotPostTab under "hot_post_tab", because hotTab is
            // dereferenced below without a null check.
            hotTab = (HotPostTab) getArguments().getSerializable("hot_post_tab");
        }
        // 创建Loading
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage(getString(R.string.text_data_loading));
        // 初始化ViewPager
        tabLayout = view.findViewById(R.id.tab_sub);
        viewPager = view.findViewById(R.id.viewpager_sub);
        // The adapter starts with no pages, so the tab row stays empty until the response adds
        // them.
        pagerAdapter = new HotTabPagerAdapter(getChildFragmentManager(), hotTab.getName());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        // Shown before the request. It is dismissed by the listener, or in onDestroy() if it is
        // still showing.
        loadingDialog.show();
        // 调用云函数
        AsyncCustomEndpoints cloudCode = new AsyncCustomEndpoints();
        JSONObject params = new JSONObject();
        try {
            params.put("tag", hotTab.getTag());
        } catch (JSONException e) {
            // A failed put is only logged, and the request is still sent, then without the tag.
            Log.e("HotPostsFragment", "JSON error: " + e.getMessage());
        }
        // 访问热榜接口
        cloudCode.callEndpoint("get_post_hot_all", params, new HotTabsLoadListener(this));
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Pager adapter over two lists that other code fills. fragments and titles must grow together,
     * because the page count comes from fragments while titles are read at the same positions.
     */
    public static class HotTabPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> fragments;
        public final List<String> titles;

        public HotTabPagerAdapter(FragmentManager fm, String mainTitle) {
            // Only the selected page is resumed; the other pages stay at most started.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.fragments = new ArrayList<>();
            this.titles = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
