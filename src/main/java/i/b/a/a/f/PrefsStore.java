/*
 * Static holder of the "tangping" preferences file in private mode. init must run before any
 * getter, because until then prefs is null and every getter throws NullPointerException. A later
 * init replaces both prefs and editor.
 */
package i.b.a.a.f;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one preferences file. Callers write through editor and commit themselves.
 */
public class PrefsStore {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("tangping", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public static long getLong(String key, long fallback) {
        return prefs.getLong(key, fallback);
    }

    public static String getString(String key, String fallback) {
        return prefs.getString(key, fallback);
    }

    public static boolean getBoolean(String key, boolean fallback) {
        return prefs.getBoolean(key, fallback);
    }
}
