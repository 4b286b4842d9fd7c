/*
 * Robolectric tests that start MainActivity over the twelve fixture posts. They check the latest
 * list's paging and reload, one ranking page's contents, and the monitor switch's permission,
 * start and stop. They also check the values the settings dialog saves, and MonitorService's
 * filtering of notifications and its shutdown.
 */
package com.app.raine.tangping;

import static com.app.raine.tangping.Fixtures.find;
import static com.app.raine.tangping.Fixtures.idle;
import static com.app.raine.tangping.Fixtures.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.app.raine.tangping.activity.MainActivity;
import com.app.raine.tangping.fragment.LatestPostsFragment;

import i.b.a.a.d.PostsFragment;
import i.b.a.a.d.PostsRefreshListener;
import i.b.a.a.f.MonitorService;
import i.b.a.a.f.PrefsStore;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LatestPostsTest {
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        Fixtures.usePosts();
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    @Test
    public void latestPostsPageOnScrollAndReloadOnPull() {
        PostsFragment latest = find(activity, PostsFragment.class, f -> "latest".equals(f.rankingType));
        // The first page is expected to hold 10 posts, with the newest, p0, first.
        assertEquals("p0", latest.posts.get(0).getTitle());
        assertEquals(10, latest.recyclerView.getAdapter().getItemCount());

        // Scrolling far past the end is expected to load the rest: all twelve posts, with page at
        // 3 afterwards.
        latest.recyclerView.scrollBy(0, 100000);
        idle();
        assertEquals("p11", latest.posts.get(11).getTitle());
        assertEquals(3, latest.page);

        // A refresh is expected to drop back to one page of 10 posts, with page at 2 and loading
        // false again.
        new PostsRefreshListener(latest).onRefresh();
        idle();
        assertEquals(10, latest.posts.size());
        assertEquals(2, latest.page);
        assertFalse(latest.loading);
    }

    @Test
    public void rankingKeepsItsWindowMostViewsFirst() {
        ((ViewPager2) activity.findViewById(R.id.ranking_pager)).setCurrentItem(1, false);
        PostsFragment hour = find(activity, PostsFragment.class, f -> "yixiaoshi".equals(f.rankingType));
        // Only p0 (0 h old, 0 views) and p1 (0.3 h old, 5 views) are expected, since p2 is already
        // 1.2 h old; p1 leads because it has more views.
        assertEquals(List.of("p1", "p0"), titles(hour.posts));
        assertFalse(hour.refreshLayout.isEnabled());
    }

    @Test
    public void monitorSwitchStartsAndStopsTheService() {
        LatestPostsFragment page = find(activity, LatestPostsFragment.class, f -> true);
        // Without FOREGROUND_SERVICE granted, a click is expected to leave the switch off and to
        // request permission with code 1001.
        page.monitorSwitch.performClick();
        assertFalse(page.monitorSwitch.isChecked());
        assertEquals(1001, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.FOREGROUND_SERVICE);
        page.monitorSwitch.performClick();
        assertEquals(MonitorService.class.getName(), shadowOf(activity.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals(View.VISIBLE, page.monitorStatusView.getVisibility());
        assertTrue(PrefsStore.getBoolean("KEY_MONITOR_IS_GOING", false));

        page.monitorSwitch.performClick();
        List<Intent> sent = shadowOf(activity.getApplication()).getBroadcastIntents();
        assertEquals(MonitorService.ACTION_SHUTDOWN_SERVICE, sent.get(sent.size() - 1).getAction());
        assertEquals(View.INVISIBLE, page.monitorStatusView.getVisibility());
        // The true fallback means this passes only if false was actually written; the same holds
        // for the 0 and null fallbacks in the settings test.
        assertFalse(PrefsStore.getBoolean("KEY_MONITOR_IS_GOING", true));
    }

    @Test
    public void settingsDialogStoresWhatItHolds() {
        activity.findViewById(R.id.monitor_setting).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.findViewById(R.id.rb_60s).performClick();
        ((EditText) dialog.findViewById(R.id.et_monitor_keyword)).setText("a#b");
        // 60000 is what MonitorSettingSaveListener stores for any choice except rb_5s, and the
        // keyword text must come back exactly as typed.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(60000L, PrefsStore.getLong("KEY_MONITOR_TIME_DELAY", 0));
        assertEquals("a#b", PrefsStore.getString("KEY_MONITOR_KEYWORD", null));
    }

    @Test
    public void serviceNotifiesEachMatchingPostOnceAndStopsOnShutdown() {
        // Committed before the service starts, because its onCreate runs PrefsStore.init again and
        // swaps in a new editor; the committed values are still there after that.
        PrefsStore.editor.putString("KEY_MONITOR_KEYWORD", "p2#p3").putString("KEY_BLOCKED_KEYWORD", "p3").commit();
        MonitorService service = Robolectric.setupService(MonitorService.class);
        // Six seconds of main-looper time run check at 0 s and again at 5 s with the 5000 ms
        // fallback; the second pass finds only posts it has already seen, so no further
        // notifications appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        // p2 alone contains p2 without containing p3, and it gets id 2 because id 1 is the
        // foreground notification; nothing takes id 3, since p3 is blocked.
        assertEquals("p2", shadowOf(manager).getNotification(2).extras.getString("android.text"));
        assertNull(shadowOf(manager).getNotification(3));

        // The broadcast comes from this app, so it reaches the not-exported receiver; after
        // idling, the service must have called stopSelf.
        service.sendBroadcast(new Intent(MonitorService.ACTION_SHUTDOWN_SERVICE));
        idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
