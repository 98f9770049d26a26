// Stand-in for Pangle SDK: full-screen interaction style view holding the ad's image and video container.
package com.bytedance.sdk.openadsdk.component.reward.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FullInteractionStyleView extends FrameLayout {
    public final Activity activity;
    public final String slotId;
    public Object material;
    public Object downloadListener;
    public float scale;
    public boolean mute;
    public int orientation;
    public final FrameLayout videoContainer;
    public final LinearLayout rootView;

    public FullInteractionStyleView(Activity activity, String slotId) {
        super(activity);
        this.activity = activity;
        this.slotId = slotId;
        rootView = new LinearLayout(activity);
        rootView.setOrientation(LinearLayout.VERTICAL);
        videoContainer = new FrameLayout(activity);
        rootView.addView(videoContainer, new LinearLayout.LayoutParams(-1, 0, 1f));
    }

    public void setDownloadListener(Object listener) {
        this.downloadListener = listener;
    }

    public void O000000o(Object material, float scale, int orientation, int width, int height) {
        this.material = material;
        this.scale = scale;
        this.orientation = orientation;
        TextView title = new TextView(activity);
        title.setText(String.valueOf(material));
        rootView.addView(title);
    }

    public void setIsMute(boolean mute) {
        this.mute = mute;
    }

    public View getInteractionStyleRootView() {
        return rootView;
    }

    public FrameLayout getVideoContainer() {
        return videoContainer;
    }

    public static Context O000000o(FullInteractionStyleView view) { return view.activity; }

    public static Object O00000Oo(FullInteractionStyleView view) { return view.material; }

    public static String O00000o0(FullInteractionStyleView view) { return view.slotId; }

    public static Context O00000o(FullInteractionStyleView view) { return view.activity; }

    public static Object O00000oO(FullInteractionStyleView view) { return view.material; }

    public static String O00000oo(FullInteractionStyleView view) { return view.slotId; }
}
