/*
 * Click handler for the floating-time tools card: it plays a short shrink animation on the pressed
 * card, then passes the fragment and the card to FloatingTimeLaunchRunnable.
 */
package i.b.a.a.d;

import android.view.View;

import com.app.raine.tangping.fragment.ToolsFragment;

public final class FloatingTimeCardPressListener implements View.OnClickListener {
    public final ToolsFragment fragment;

    public FloatingTimeCardPressListener(ToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Shrinks the card to 95% over 100 ms; the launch runnable runs only after that animation
        // ends.
        view.animate().scaleX(0.95F).scaleY(0.95F).setDuration(100L).withEndAction(new FloatingTimeLaunchRunnable(fragment, view)).start();
    }
}
