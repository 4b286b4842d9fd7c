/*
 * Opens a settings dialog for the monitor: it inflates monitor_setting, preloads the radio buttons
 * and two keyword fields from PrefsStore, and shows them in an AlertDialog. Saving is left to
 * MonitorSettingSaveListener, which receives the radio group and both fields, while the cancel
 * button just closes the dialog.
 */
package i.b.a.a.d;

import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app.raine.tangping.R;
import com.app.raine.tangping.fragment.LatestPostsFragment;

import i.b.a.a.f.PrefsStore;

public final class MonitorSettingClickListener implements View.OnClickListener {
    public final LatestPostsFragment fragment;
    public final LayoutInflater inflater;
    public final ViewGroup container;

    public MonitorSettingClickListener(LatestPostsFragment fragment, LayoutInflater inflater, ViewGroup container) {
        this.fragment = fragment;
        this.inflater = inflater;
        this.container = container;
    }

    @Override
    public final void onClick(View view) {
        LinearLayout settingLayout = (LinearLayout) inflater.inflate(R.layout.monitor_setting, container, false);
        RadioGroup delayGroup = settingLayout.findViewById(R.id.rg_delay);
        // The stored delay is in milliseconds and is 5000 when unset.
        long delay = PrefsStore.getLong("KEY_MONITOR_TIME_DELAY", 5000L);
        RadioButton delay5sButton = settingLayout.findViewById(R.id.rb_5s);
        RadioButton delay60sButton = settingLayout.findViewById(R.id.rb_60s);
        delay5sButton.setChecked(delay == 5000L);
        // Exactly one button is checked: 5000 selects the 5s button, and any other value, such as
        // 60000 or 30000, selects the 60s button.
        delay60sButton.setChecked(delay != 5000L);
        EditText blockedKeywordText = settingLayout.findViewById(R.id.et_blocked_keyword);
        EditText monitorKeywordText = settingLayout.findViewById(R.id.et_monitor_keyword);
        // Each field shows its stored text, or a default made of segments joined by '#'.
        blockedKeywordText.setText(PrefsStore.getString("KEY_BLOCKED_KEYWORD", "\u62fc\u591a\u591a#\u732b\u8d85#\u4eac\u4e1c"));
        monitorKeywordText.setText(PrefsStore.getString("KEY_MONITOR_KEYWORD",
                "\u5fc5\u4e2d#0\u5143#\u65e0\u95e8\u69db#\u96f6\u5143#\u7ea2\u5305#bug#\u795e\u4ef7#\u5927\u6c34#\u79d2\u63a8#\u901f\u5ea6#\u624b\u6162\u65e0#\u7acb\u51cf\u91d1#\u94f6\u884c"));
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        // The dialog is not cancelable, so back or a tap outside does not close it; only the
        // buttons do.
        builder.setCancelable(false);
        builder.setView(settingLayout);
        builder.setPositiveButton("\u786e\u8ba4\u4fee\u6539",
                new MonitorSettingSaveListener(fragment, delayGroup, blockedKeywordText, monitorKeywordText));
        builder.setNegativeButton("\u53d6\u6d88", null);
        builder.show();
    }
}
