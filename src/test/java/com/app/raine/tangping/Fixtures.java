/*
 * Robolectric helpers shared by the tests. One helper writes twelve posts as a JSON array to a
 * temporary file and puts that file's path in the bmob.posts system property. The others drain the
 * main looper, look up attached fragments and turn post lists into title lists for assertions.
 */
package com.app.raine.tangping;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.raine.tangping.bean.Post;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class Fixtures {
    /**
     * Points the cloud stand-in at posts p0..p11: p{i} is i*i*0.3 hours old, tagged 羊毛 when i is
     * even (else 好价), in category 京东, 淘宝 or 银行 by i % 3, with (i * 5) % 12 views.
     */
    public static void usePosts() throws IOException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < 12; i++) {
            // Ages grow quadratically: p1 is 0.3 h old, p2 1.2 h, p3 2.7 h and p11 36.3 h;
            // createdAt is written in the default time zone.
            String createdAt = format.format(new Date(System.currentTimeMillis() - (long) (i * i * 0.3 * 3600_000)));
            // Views come from (i * 5) % 12: p0 has 0, p1 5, p2 10 and p3 3.
            json.append(String.format("%s{\"title\":\"p%d\",\"createdAt\":\"%s\",\"tag\":\"%s\",\"category\":\"%s\",\"views\":%d}",
                    i == 0 ? "" : ",", i, createdAt, i % 2 == 0 ? "羊毛" : "好价", new String[]{"京东", "淘宝", "银行"}[i % 3], i * 5 % 12));
        }
        Path file = Files.createTempFile("posts", ".json");
        Files.writeString(file, json.append("]"));
        System.setProperty("bmob.posts", file.toString());
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T> T find(FragmentActivity activity, Class<T> type, Predicate<T> test) {
        // Idling first runs pending fragment transactions, so fragments added by a page that was
        // just made are in the list; when nothing matches, an AssertionError naming the type is
        // thrown.
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && test.test(type.cast(fragment))) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type);
    }

    public static List<String> titles(List<Post> posts) {
        return posts.stream().map(Post::getTitle).collect(Collectors.toList());
    }
}
