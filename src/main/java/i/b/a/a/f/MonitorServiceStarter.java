/*
 * Starts MonitorService through ContextCompat, which uses startForegroundService from API 26 and
 * startService before that.
 */
package i.b.a.a.f;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

public class MonitorServiceStarter {
    public static void start(Context context) {
        ContextCompat.startForegroundService(context, new Intent(context, MonitorService.class));
    }
}
