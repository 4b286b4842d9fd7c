/*
 * Reads the dialog's delay choice and its two keyword texts at click time and writes them through
 * the shared PrefsStore.editor, committing all three together. MonitorService reads these keys
 * again on each check.
 */
package i.b.a.a.d;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.app.raine.tangping.R;
import com.app.raine.tangping.fragment.LatestPostsFragment;

import i.b.a.a.f.PrefsStore;

/**
 * The settings dialog's positive button: stores what the dialog's views hold when it is pressed.
 */
public final class MonitorSettingSaveListener implements DialogInterface.OnClickListener {
    public final LatestPostsFragment fragment;
    public final RadioGroup delayGroup;
    public final EditText blockedKeywordText;
    public final EditText monitorKeywordText;

    public MonitorSettingSaveListener(LatestPostsFragment fragment, RadioGroup delayGroup, EditText blockedKeywordText, EditText monitorKeywordText) {
        this.fragment = fragment;
        this.delayGroup = delayGroup;
        this.blockedKeywordText = blockedKeywordText;
        this.monitorKeywordText = monitorKeywordText;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only rb_5s gives 5000 ms; any other choice, including rb_60s or no checked button (-1),
        // stores 60000 ms.
        long delay = delayGroup.getCheckedRadioButtonId() == R.id.rb_5s ? 5000L : 60000L;
        PrefsStore.editor.putLong("KEY_MONITOR_TIME_DELAY", delay);
        // The texts are stored exactly as typed; MonitorService splits them on '#', so "a#b"
        // becomes the keywords a and b.
        PrefsStore.editor.putString("KEY_BLOCKED_KEYWORD", blockedKeywordText.getText().toString());
        PrefsStore.editor.putString("KEY_MONITOR_KEYWORD", monitorKeywordText.getText().toString());
        PrefsStore.editor.commit();
    }
}
