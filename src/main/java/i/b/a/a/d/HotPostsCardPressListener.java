/*
 * Handles a tap on a tool card by shrinking it to 95% over 100 ms, after which
 * HotPostsLaunchRunnable restores its size and opens HotPostsActivity.
 */
package i.b.a.a.d;

import android.view.View;

import com.app.raine.tangping.fragment.ToolsFragment;

public final class HotPostsCardPressListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public HotPostsCardPressListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        view.animate().scaleX(0.95F).scaleY(0.95F).setDuration(100L).withEndAction(new HotPostsLaunchRunnable(fragment, view)).start();
    }
}
