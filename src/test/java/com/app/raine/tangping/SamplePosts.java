package com.app.raine.tangping;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Writes posts p0..p11 for the cloud stand-in: p{i} is i*i*0.3 hours old, tagged 羊毛 when i is
 * even (else 好价), in category 京东, 淘宝 or 银行 by i % 3, with (i * 5) % 12 views.
 */
public class SamplePosts {
    public static void use() throws IOException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < 12; i++) {
            String createdAt = format.format(new Date(System.currentTimeMillis() - (long) (i * i * 0.3 * 3600_000)));
            json.append(String.format("%s{\"title\":\"p%d\",\"createdAt\":\"%s\",\"tag\":\"%s\",\"category\":\"%s\",\"views\":%d}",
                    i == 0 ? "" : ",", i, createdAt, i % 2 == 0 ? "羊毛" : "好价", new String[]{"京东", "淘宝", "银行"}[i % 3], i * 5 % 12));
        }
        Path file = Files.createTempFile("posts", ".json");
        Files.writeString(file, json.append("]"));
        System.setProperty("bmob.posts", file.toString());
    }
}
