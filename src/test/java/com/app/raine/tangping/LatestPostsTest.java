package com.app.raine.tangping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.app.raine.tangping.activity.MainActivity;
import com.app.raine.tangping.bean.Post;

import i.b.a.a.d.PostsFragment;
import i.b.a.a.d.PostsRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LatestPostsTest {
    @Before
    public void setUp() throws Exception {
        SamplePosts.use();
    }

    static PostsFragment ranking(FragmentActivity activity, String type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PostsFragment && type.equals(((PostsFragment) fragment).rankingType)) {
                return (PostsFragment) fragment;
            }
        }
        throw new AssertionError(type);
    }

    static List<String> titles(List<Post> posts) {
        List<String> titles = new ArrayList<>();
        for (Post post : posts) {
            titles.add(post.getTitle());
        }
        return titles;
    }

    @Test
    public void latestPostsPageOnScrollAndReloadOnPull() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        PostsFragment latest = ranking(activity, "latest");
        assertEquals("p0", latest.posts.get(0).getTitle());
        assertEquals(10, latest.recyclerView.getAdapter().getItemCount());

        latest.recyclerView.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, latest.posts.size());
        assertEquals("p11", latest.posts.get(11).getTitle());
        assertEquals(3, latest.page);

        new PostsRefreshListener(latest).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, latest.posts.size());
        assertEquals(2, latest.page);
        assertFalse(latest.loading);
    }

    @Test
    public void rankingKeepsItsWindowMostViewsFirst() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager2) activity.findViewById(R.id.ranking_pager)).setCurrentItem(1, false);
        PostsFragment hour = ranking(activity, "yixiaoshi");
        assertEquals(List.of("p1", "p0"), titles(hour.posts));
        assertFalse(hour.refreshLayout.isEnabled());
    }

    @Test
    public void loadBeforeInitShowsNotInitialized() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        PostsFragment fragment = new PostsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ranking_type", "latest");
        fragment.setArguments(bundle);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(activity.getString(R.string.text_app_not_init), ShadowToast.getTextOfLatestToast());
        assertFalse(fragment.loading);
        assertEquals(0, fragment.posts.size());
    }
}
