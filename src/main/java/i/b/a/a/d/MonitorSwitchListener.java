/*
 * Reacts to the monitor switch. Turning it on starts the monitor service through
 * MonitorServiceStarter once the FOREGROUND_SERVICE permission is held, and turning it off
 * broadcasts a shutdown action. In both cases the on/off state is saved in PrefsStore under
 * KEY_MONITOR_IS_GOING, and the status view is shown or hidden to match.
 */
package i.b.a.a.d;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.app.raine.tangping.fragment.LatestPostsFragment;

import i.b.a.a.f.MonitorServiceStarter;
import i.b.a.a.f.PrefsStore;

public final class MonitorSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final LatestPostsFragment fragment;

    public MonitorSwitchListener(LatestPostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // Any other result counts as not granted. The switch, the status view and the stored
            // flag are reset before asking.
            if (ContextCompat.checkSelfPermission(fragment.getContext(), "android.permission.FOREGROUND_SERVICE") != PackageManager.PERMISSION_GRANTED) {
                fragment.monitorSwitch.setChecked(false);
                fragment.monitorStatusView.setVisibility(View.INVISIBLE);
                PrefsStore.editor.putBoolean("KEY_MONITOR_IS_GOING", false);
                PrefsStore.editor.commit();
                // Request code 1001 marks this request in the permission result. The method
                // returns here so that the state below is not written as on.
                ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{"android.permission.FOREGROUND_SERVICE"}, 1001);
                return;
            }
            MonitorServiceStarter.start(fragment.getContext());
        } else {
            // The service stops only through a receiver registered for this exact action string.
            Intent shutdownIntent = new Intent("com.raine.app.geekbang.utils.MonitorUtil.ACTION_SHUTDOWN_SERVICE");
            fragment.getActivity().sendBroadcast(shutdownIntent);
        }

        PrefsStore.editor.putBoolean("KEY_MONITOR_IS_GOING", isChecked);
        // commit() writes synchronously, so the flag is stored before the view changes.
        PrefsStore.editor.commit();
        int visibility;
        if (isChecked) {
            visibility = View.VISIBLE;
        } else {
            // INVISIBLE hides the status view but keeps its space in the layout.
            visibility = View.INVISIBLE;
        }

        fragment.monitorStatusView.setVisibility(visibility);
    }
}
