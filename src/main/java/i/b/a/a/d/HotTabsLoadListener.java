/*
 * Receives the get_post_hot_all reply for a HotPostsFragment. On success it parses the reply with
 * Gson into a HotPostList and adds three HotPostListFragment pages; on failure it reports the
 * error.
 */
package i.b.a.a.d;

import android.util.Log;
import android.widget.Toast;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import com.app.raine.tangping.bean.HotPostList;
import com.google.gson.Gson;

import java.util.Arrays;

public class HotTabsLoadListener extends CloudCodeListener {

    public final HotPostsFragment fragment;

    @Override
    public void done(Object object, BmobException e) {
        if (e == null) {
            String json = object.toString();
            // The dialog is closed before parsing, so it does not stay up if parsing throws.
            fragment.loadingDialog.dismiss();
            HotPostList hotPostList = new Gson().fromJson(json, HotPostList.class);
            // Each fragment is added together with its title so the two lists keep equal length;
            // the pages come in the order 6, 24 and 48 hours.
            HotPostListFragment fragment6 = HotPostListFragment.newInstance(Arrays.asList(hotPostList.getRemen6()));
            fragment.pagerAdapter.fragments.add(fragment6);
            fragment.pagerAdapter.titles.add("6小时热帖");
            HotPostListFragment fragment24 = HotPostListFragment.newInstance(Arrays.asList(hotPostList.getRemen24()));
            fragment.pagerAdapter.fragments.add(fragment24);
            fragment.pagerAdapter.titles.add("24小时热帖");
            HotPostListFragment fragment48 = HotPostListFragment.newInstance(Arrays.asList(hotPostList.getRemen48()));
            fragment.pagerAdapter.fragments.add(fragment48);
            fragment.pagerAdapter.titles.add("48小时热帖");
            // Tells the pager that the count grew, here from 0 to 3; a second successful reply
            // would append three more pages.
            fragment.pagerAdapter.notifyDataSetChanged();
        } else {
            fragment.loadingDialog.dismiss();
            Log.e("HotPostsFragment", "Error: " + e.getMessage());
            Toast.makeText(fragment.getContext(), "加载失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    public HotTabsLoadListener(HotPostsFragment fragment) {
        this.fragment = fragment;
    }
}
