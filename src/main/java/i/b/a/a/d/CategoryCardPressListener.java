/*
 * Handles a tap on a tool card by shrinking it to 95% over 100 ms, then letting
 * CategoryPostsLaunchRunnable restore its size and open CategoryPostsActivity.
 */
package i.b.a.a.d;

import android.view.View;

import com.app.raine.tangping.fragment.ToolsFragment;

public final class CategoryCardPressListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public CategoryCardPressListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        view.animate().scaleX(0.95F).scaleY(0.95F).setDuration(100L).withEndAction(new CategoryPostsLaunchRunnable(fragment, view)).start();
    }
}
