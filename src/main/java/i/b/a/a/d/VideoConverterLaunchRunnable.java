package i.b.a.a.d;

import android.content.Intent;
import android.view.View;

import com.app.raine.tangping.activity.VideoConverterActivity;
import com.app.raine.tangping.fragment.ToolsFragment;

public final class VideoConverterLaunchRunnable implements Runnable {
    public final ToolsFragment fragment;
    public final View view;

    public VideoConverterLaunchRunnable(ToolsFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void run() {
        // The scale back to full size is started, not awaited, so it plays while the Intent for
        // VideoConverterActivity is built and passed to startActivity().
        view.animate().scaleX(1.0F).scaleY(1.0F).setDuration(100L).start();
        Intent intent = new Intent(fragment.getContext(), VideoConverterActivity.class);
        fragment.startActivity(intent);
    }
}
