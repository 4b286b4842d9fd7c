// Stand-in for the Bmob SDK and its cloud functions, run locally on the posts file in property bmob.posts.
package cn.bmob.v3;

import android.os.Handler;
import android.os.Looper;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Predicate;
import java.util.stream.Stream;
import org.json.JSONArray;
import org.json.JSONObject;

public class AsyncCustomEndpoints {
    private static final Map<String, Integer> HOURS = Map.of("yixiaoshi", 1, "sanxiaoshi", 3,
            "liuxiaoshi", 6, "shierxiaoshi", 12, "ershisixiaoshi", 24, "sishibaxiaoshi", 48);
    private final Map<JSONObject, Long> time = new LinkedHashMap<>();
    private final Comparator<JSONObject> newest = Comparator.comparingLong(o -> -time.get(o));
    private final Comparator<JSONObject> views = Comparator.comparingInt(o -> -o.optInt("views"));
    private long now;

    /**
     * The Bmob SDK sends this call over the network; here the work runs at once on the calling
     * thread, only the listener call is posted to the main looper, and a success result is always
     * passed as a String.
     */
    public void callEndpoint(String name, JSONObject params, CloudCodeListener listener) {
        Object r;
        try {
            r = run(name, params).toString();
        } catch (Exception e) {
            r = e instanceof BmobException ? e : new BmobException(e.toString());
        }
        Object o = r;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (o instanceof BmobException e) listener.done(null, e); else listener.done(o, null);
        });
    }

    private synchronized Object run(String name, JSONObject p) throws Exception {
        JSONArray a = new JSONArray(Files.readString(Path.of(System.getProperty("bmob.posts", "stubs/posts.json"))));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        time.clear();
        for (int i = 0; i < a.length(); i++) {
            time.put(a.getJSONObject(i), f.parse(a.getJSONObject(i).getString("createdAt")).getTime());
        }
        now = System.currentTimeMillis();
        switch (name) {
            case "get_post":
                int page = p.optInt("page");
                if (page < 1) throw new BmobException("bad page");
                return arr(pick(o -> true, newest).skip(page * 10L - 10).limit(10));
            case "get_paihangbang":
                Integer h = HOURS.get(param(p, "id"));
                if (h == null) throw new BmobException("bad id");
                return arr(pick(within(h), views));
            case "get_post_hot_all":
                String tag = param(p, "tag");
                JSONObject hot = new JSONObject();
                for (int n : new int[] {6, 24, 48})
                    hot.put("remen" + n, arr(pick(within(n).and(o -> tag.equals(o.optString("tag"))), views)));
                return hot;
            case "get_tab_post":
                String tab = param(p, "tab");
                return arr(pick(o -> tab.equals(o.optString("category")), newest));
        }
        throw new BmobException("unknown function " + name);
    }

    private Stream<JSONObject> pick(Predicate<JSONObject> p, Comparator<JSONObject> c) {
        return time.keySet().stream().filter(p).sorted(c);
    }

    private Predicate<JSONObject> within(int h) {
        return o -> time.get(o) <= now && now - time.get(o) <= h * 3600_000L;
    }

    private static JSONArray arr(Stream<JSONObject> s) {
        return new JSONArray(s.toList());
    }

    private static String param(JSONObject p, String key) throws BmobException {
        String v = p.optString(key, null);
        if (v == null) throw new BmobException("missing " + key);
        return v;
    }
}
