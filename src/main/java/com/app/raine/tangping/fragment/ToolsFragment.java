/*
 * Second page: inflates fragment_tools and gives each of its six cards its own click listener,
 * each built with this fragment. What a press does is decided inside each listener.
 */
package com.app.raine.tangping.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.app.raine.tangping.R;

import i.b.a.a.d.CategoryCardPressListener;
import i.b.a.a.d.FloatingTimeCardPressListener;
import i.b.a.a.d.HotPostsCardPressListener;
import i.b.a.a.d.ToolPressListenerB;
import i.b.a.a.d.ToolPressListenerC;
import i.b.a.a.d.VideoConverterCardPressListener;

/**
 * The second page: one card for each screen that it opens.
 */
public class ToolsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every card id must exist in fragment_tools; for a missing id findViewById returns null
        // and the setOnClickListener call throws NullPointerException.
        View view = inflater.inflate(R.layout.fragment_tools, container, false);
        view.findViewById(R.id.card_category).setOnClickListener(new CategoryCardPressListener(this));
        view.findViewById(R.id.card_hot).setOnClickListener(new HotPostsCardPressListener(this));
        view.findViewById(R.id.card_video).setOnClickListener(new VideoConverterCardPressListener(this));
        view.findViewById(R.id.card_tool_a).setOnClickListener(new FloatingTimeCardPressListener(this));
        view.findViewById(R.id.card_tool_b).setOnClickListener(new ToolPressListenerB(this));
        view.findViewById(R.id.card_tool_c).setOnClickListener(new ToolPressListenerC(this));
        return view;
    }
}
