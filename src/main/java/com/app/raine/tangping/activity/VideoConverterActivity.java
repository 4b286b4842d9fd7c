/*
 * Builds a plain vertical form in code: a text box, a button and a result line. Pressing the
 * button runs convert(), which trims the text and shows the first link it finds, or shows a short
 * toast when the text is empty or holds no link.
 */
package com.app.raine.tangping.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.raine.tangping.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Takes the first http(s) link out of pasted share text.
 */
public class VideoConverterActivity extends Activity {
    private static final Pattern LINK = Pattern.compile("https?://[!-~]+");

    public EditText shareText;
    public TextView resultView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        shareText = new EditText(this);
        shareText.setHint(R.string.hint_share_text);
        Button button = new Button(this);
        button.setText(R.string.text_convert);
        button.setOnClickListener(view -> convert());
        resultView = new TextView(this);
        layout.addView(shareText);
        layout.addView(button);
        layout.addView(resultView);
        setContentView(layout);
    }

    public void convert() {
        String text = shareText.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.text_share_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        Matcher matcher = LINK.matcher(text);
        // Both early returns leave resultView showing whatever result it had before.
        if (!matcher.find()) {
            Toast.makeText(this, R.string.text_no_link, Toast.LENGTH_SHORT).show();
            return;
        }
        resultView.setText(matcher.group());
    }
}
