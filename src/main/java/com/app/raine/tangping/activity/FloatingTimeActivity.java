/*
 * Fills the whole screen with a centred TextClock; the platform picks the 24-hour or 12-hour
 * pattern from the device setting, so both patterns are set, each with seconds.
 */
package com.app.raine.tangping.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextClock;

/**
 * The current time to the second, ticking.
 */
public class FloatingTimeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextClock clock = new TextClock(this);
        clock.setFormat24Hour("HH:mm:ss");
        clock.setFormat12Hour("hh:mm:ss a");
        clock.setGravity(Gravity.CENTER);
        clock.setTextSize(48);
        setContentView(clock);
    }
}
