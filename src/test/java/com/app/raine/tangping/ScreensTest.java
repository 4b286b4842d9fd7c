/*
 * Robolectric tests that open the app's screens and check what they show or start: toasts, the
 * activity each card launches, the link the converter extracts, and the post lists held by the
 * category and hot-post fragments. Each test builds its activity with Robolectric.setupActivity,
 * then reads fragment and adapter fields directly rather than going through the views. The
 * expected titles depend on the posts file named by the bmob.posts system property, which the last
 * test points at a file that cannot be read.
 */
package com.app.raine.tangping;

import static com.app.raine.tangping.Fixtures.find;
import static com.app.raine.tangping.Fixtures.idle;
import static com.app.raine.tangping.Fixtures.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.app.raine.tangping.activity.CategoryPostsActivity;
import com.app.raine.tangping.activity.FloatingTimeActivity;
import com.app.raine.tangping.activity.HotPostsActivity;
import com.app.raine.tangping.activity.MainActivity;
import com.app.raine.tangping.activity.VideoConverterActivity;

import i.b.a.a.d.HotPostListFragment;
import i.b.a.a.d.HotPostsFragment;
import i.b.a.a.d.PostTabFragment;
import i.b.a.a.d.PostsFragment;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Before
    public void setUp() throws Exception {
        Fixtures.usePosts();
    }

    @Test
    public void loadBeforeInitShowsNotInitialized() {
        // The fragment is hosted by a plain FragmentActivity rather than one of the app's screens,
        // and the test expects it to toast the not-initialized text and leave loading false.
        FragmentActivity bare = Robolectric.setupActivity(FragmentActivity.class);
        PostsFragment fragment = new PostsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ranking_type", "latest");
        fragment.setArguments(bundle);
        bare.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertEquals(bare.getString(R.string.text_app_not_init), ShadowToast.getTextOfLatestToast());
        assertFalse(fragment.loading);
    }

    @Test
    public void eachToolCardOpensItsScreen() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager2) activity.findViewById(R.id.main_pager)).setCurrentItem(1, false);
        idle();
        // cards[i] must open screens[i], so HotPostsActivity and CategoryPostsActivity each appear
        // twice because two cards share each of them.
        int[] cards = {R.id.card_category, R.id.card_hot, R.id.card_video, R.id.card_tool_a, R.id.card_tool_b, R.id.card_tool_c};
        Class<?>[] screens = {CategoryPostsActivity.class, HotPostsActivity.class, VideoConverterActivity.class,
                FloatingTimeActivity.class, HotPostsActivity.class, CategoryPostsActivity.class};
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            // The 200 ms advance lets delayed main-looper work run before the check, and
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start caused by its own click.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void converterShowsTheFirstLinkAndToastsOnEmpty() {
        VideoConverterActivity activity = Robolectric.setupActivity(VideoConverterActivity.class);
        ViewGroup layout = (ViewGroup) activity.shareText.getParent();
        // Child 1 of the input's parent is treated as the convert button; with the field empty,
        // clicking it must toast instead of filling the result.
        layout.getChildAt(1).performClick();
        assertEquals(activity.getString(R.string.text_share_empty), ShadowToast.getTextOfLatestToast());

        activity.shareText.setText("看看这个视频 https://v.example.com/a1/?s=2 复制链接 http://b.example.com");
        layout.getChildAt(1).performClick();
        // With two links in the text, only the first is shown, query string included, and the
        // surrounding words are dropped.
        assertEquals("https://v.example.com/a1/?s=2", activity.resultView.getText().toString());
    }

    @Test
    public void categoryTabListsItsCategoryNewestFirst() {
        CategoryPostsActivity activity = Robolectric.setupActivity(CategoryPostsActivity.class);
        PostTabFragment tab = find(activity, PostTabFragment.class, f -> "京东".equals(f.postTab.getTabName()));
        // Only posts in the 京东 category are listed, newest first, and the adapter shows all four.
        assertEquals(List.of("p0", "p3", "p6", "p9"), titles(tab.posts));
        assertEquals(4, tab.postAdapter.getItemCount());
    }

    @Test
    public void hotTagFillsThreePagesMostViewsFirst() {
        HotPostsActivity activity = Robolectric.setupActivity(HotPostsActivity.class);
        HotPostsFragment hot = find(activity, HotPostsFragment.class, f -> "羊毛".equals(f.hotTab.getTag()));
        // The three pages match the 6-, 24- and 48-hour windows, and the 48-hour list contains
        // every 6-hour post in the same views-descending order.
        assertEquals(List.of("6小时热帖", "24小时热帖", "48小时热帖"), hot.pagerAdapter.titles);
        assertEquals(List.of("p2", "p4", "p0"), titles(((HotPostListFragment) hot.pagerAdapter.fragments.get(0)).posts));
        assertEquals(List.of("p2", "p4", "p6", "p8", "p10", "p0"), titles(((HotPostListFragment) hot.pagerAdapter.fragments.get(2)).posts));
    }

    @Test
    public void failedHotCallToasts() {
        // The stub reads this property on every call, so the read fails and the error is passed to
        // the listener.
        System.setProperty("bmob.posts", "missing.json");
        Robolectric.setupActivity(HotPostsActivity.class);
        // The stub posts its listener call to the main looper, so the toast exists only after
        // idling.
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("加载失败"));
    }
}
