// Stand-in for Pangle SDK: the top bar of a reward video (sound, skip/close, dislike/website); its clicks go to the project's own listeners.
package com.bytedance.sdk.openadsdk.component.reward.top;

import adsdk.core.internal.component.reward.widget.top.DislikeCloseClickListener;
import adsdk.core.internal.component.reward.widget.top.DislikeLayoutView;
import adsdk.core.internal.component.reward.widget.top.DislikeListener;
import adsdk.core.internal.component.reward.widget.top.DislikeWebsiteClickListener;
import adsdk.core.internal.component.reward.widget.top.FullStyleFooterClickListener;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TopLayoutDislike2 extends LinearLayout implements DislikeLayoutView<TopLayoutDislike2> {
    public final ImageView soundView;
    public final TextView skipView;
    public final TextView dislikeView;
    public DislikeListener listener;
    public boolean mute;

    public TopLayoutDislike2(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        soundView = new ImageView(context);
        soundView.setContentDescription("Sound");
        dislikeView = new TextView(context);
        dislikeView.setText("Feedback");
        skipView = new TextView(context);
        skipView.setText("Close");
        addView(soundView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(dislikeView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(skipView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        soundView.setOnClickListener(new FullStyleFooterClickListener(this));
        dislikeView.setOnClickListener(new DislikeWebsiteClickListener(this));
        skipView.setOnClickListener(new DislikeCloseClickListener(this));
        setSoundMute(false);
    }

    public static DislikeListener O000000o(TopLayoutDislike2 layout) {
        return layout.listener;
    }

    public static void O000000o(TopLayoutDislike2 layout, boolean mute) {
        layout.mute = mute;
    }

    public static boolean O00000Oo(TopLayoutDislike2 layout) {
        return layout.mute;
    }

    public static ImageView O00000o0(TopLayoutDislike2 layout) {
        return layout.soundView;
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void reset() {
        skipView.setEnabled(true);
        setSoundMute(false);
    }

    @Override
    public void setListener(DislikeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setShowDislike(boolean show) {
        dislikeView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setShowSkip(boolean show) {
        skipView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setShowSound(boolean show) {
        soundView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSkipEnable(boolean enable) {
        skipView.setEnabled(enable);
    }

    @Override
    public void setSoundMute(boolean mute) {
        this.mute = mute;
        soundView.setImageResource(getResources().getIdentifier(mute ? "tt_mute" : "tt_unmute", "drawable", getContext().getPackageName()));
    }

    @Override
    public void setTexts(CharSequence first, CharSequence second) {
        if (first != null) skipView.setText(first);
        if (second != null) dislikeView.setText(second);
    }
}
