/*
 * Third page: a centred TextView made in code that shows the app_name string, with no layout file
 * and no state.
 */
package com.app.raine.tangping.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.raine.tangping.R;

/**
 * The third page: the app's name.
 */
public class MenuFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getContext() is usable here because onCreateView runs only while the fragment is
        // attached.
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(R.string.app_name);
        return view;
    }
}
