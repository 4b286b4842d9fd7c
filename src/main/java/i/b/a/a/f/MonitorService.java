/*
 * Foreground service that polls the get_post cloud endpoint from the main looper. onCreate sets up
 * PrefsStore and the notification channel, goes foreground, registers the shutdown receiver and
 * posts check. Each check sends a request and reschedules itself, and each successful answer goes
 * to notifyNewPosts, which filters the posts and posts notifications. onDestroy removes the
 * pending check and the receiver.
 */
package i.b.a.a.f;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import com.app.raine.tangping.R;
import com.app.raine.tangping.bean.Post;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads page 1 of the latest posts every KEY_MONITOR_TIME_DELAY ms and posts one notification for
 * each new post whose title holds a monitor keyword and no blocked keyword.
 */
public class MonitorService extends Service {
    public static final String ACTION_SHUTDOWN_SERVICE = "com.raine.app.geekbang.utils.MonitorUtil.ACTION_SHUTDOWN_SERVICE";
    private static final String CHANNEL_ID = "monitor";

    /**
     * Keys are the title followed by createdAt, so a post counts once for the life of this service
     * instance.
     */
    public final Set<String> seenPosts = new HashSet<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Id 1 belongs to the foreground notification; post notifications pre-increment it, so they
     * get 2, 3 and so on and never replace the ongoing one.
     */
    private int notificationId = 1;

    private final BroadcastReceiver shutdownReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            stopSelf();
        }
    };

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            JSONObject params = new JSONObject();
            try {
                params.put("page", 1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            new AsyncCustomEndpoints().callEndpoint("get_post", params, new CloudCodeListener() {
                @Override
                public void done(Object object, BmobException e) {
                    if (e == null) {
                        notifyNewPosts(new Gson().fromJson(object.toString(), Post[].class));
                    } else {
                        Log.e("MonitorService", " " + e.getMessage());
                    }
                }
            });
            // Rescheduled right after the request is sent, not when the answer comes, so checks
            // keep their pace even when a call fails or is slow. The delay is read anew each time,
            // so a saved setting applies from the next wait; with no stored value, checks run at 0
            // s, 5 s, 10 s and so on.
            handler.postDelayed(this, PrefsStore.getLong("KEY_MONITOR_TIME_DELAY", 5000L));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // check reads PrefsStore, so the service sets it up itself rather than rely on an activity
        // having done so.
        AppInitHelper.getInstance(this).init();
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.text_monitor_switch), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // startForeground must come promptly after a startForegroundService launch, as
        // MonitorServiceStarter makes, or the platform stops the app.
        startForeground(notificationId, notification(getString(R.string.text_monitor_status)));
        IntentFilter filter = new IntentFilter(ACTION_SHUTDOWN_SERVICE);
        // RECEIVER_NOT_EXPORTED exists from API 33 (TIRAMISU) and limits the receiver to
        // broadcasts from this app; older versions register without the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(shutdownReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(shutdownReceiver, filter);
        }
        handler.post(check);
    }

    @Override
    public void onDestroy() {
        // Removing the callback ends the rescheduling loop; a request already sent can still
        // answer and call notifyNewPosts afterwards.
        handler.removeCallbacks(check);
        unregisterReceiver(shutdownReceiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void notifyNewPosts(Post[] posts) {
        // The fallbacks are the ones that the settings dialog shows.
        String[] blocked = PrefsStore.getString("KEY_BLOCKED_KEYWORD", "\u62fc\u591a\u591a#\u732b\u8d85#\u4eac\u4e1c").split("#");
        String[] wanted = PrefsStore.getString("KEY_MONITOR_KEYWORD",
                "\u5fc5\u4e2d#0\u5143#\u65e0\u95e8\u69db#\u96f6\u5143#\u7ea2\u5305#bug#\u795e\u4ef7#\u5927\u6c34#\u79d2\u63a8#\u901f\u5ea6#\u624b\u6162\u65e0#\u7acb\u51cf\u91d1#\u94f6\u884c").split("#");
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        for (Post post : posts) {
            // seenPosts.add runs first, so every post is recorded even when its title fails the
            // keyword tests, and such a post stays silent later even if the keywords change.
            // Example: with keywords p2#p3 and blocked p3, p2 is shown with id 2, while p3 is
            // recorded but not shown.
            if (seenPosts.add(post.getTitle() + post.getCreatedAt()) && holdsAny(post.getTitle(), wanted) && !holdsAny(post.getTitle(), blocked)) {
                manager.notify(++notificationId, notification(post.getTitle()));
            }
        }
    }

    /**
     * Empty keywords never match, so "a##b" acts as a and b. An empty setting splits to one empty
     * string and matches nothing: no wanted keyword means no notifications, and no blocked keyword
     * means nothing is blocked.
     */
    private static boolean holdsAny(String title, String[] keywords) {
        for (String keyword : keywords) {
            if (!keyword.isEmpty() && title.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every notification, the foreground one included, uses the monitor channel and the app name
     * as its title; only the text differs.
     */
    private Notification notification(String text) {
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(text)
                .build();
    }
}
