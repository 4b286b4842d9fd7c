/*
 * Keeps one helper bound to the application context. init() sets up PrefsStore and marks the
 * helper as initialized, which isInitialized() reports.
 */
package i.b.a.a.f;

import android.content.Context;

/**
 * One helper per application. Loads are refused until init() has set up the preferences.
 */
public class AppInitHelper {
    private static AppInitHelper instance;

    private final Context context;
    private boolean initialized;

    private AppInitHelper(Context context) {
        this.context = context;
    }

    public static synchronized AppInitHelper getInstance(Context context) {
        Context application = context.getApplicationContext();
        // Any context is reduced to its application context, so activities and services share one
        // helper; a different application context replaces the helper and so loses the initialized
        // flag.
        if (instance == null || instance.context != application) {
            instance = new AppInitHelper(application);
        }
        return instance;
    }

    public void init() {
        PrefsStore.init(context);
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
