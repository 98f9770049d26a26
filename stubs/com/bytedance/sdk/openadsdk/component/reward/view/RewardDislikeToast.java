// Stand-in for Pangle SDK: the short notice a reward video shows after a dislike; shown and hidden by the project's own tasks.
package com.bytedance.sdk.openadsdk.component.reward.view;

import adsdk.core.internal.component.reward.widget.view.RewardDislikeToastHideTask;
import adsdk.core.internal.component.reward.widget.view.RewardDislikeToastShowTask;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class RewardDislikeToast extends FrameLayout {
    public final TextView textView;

    public RewardDislikeToast(Context context) {
        super(context);
        textView = new TextView(context);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(View.GONE);
    }

    public static TextView O000000o(RewardDislikeToast toast) {
        return toast.textView;
    }

    public void show(String text) {
        removeCallbacks(null);
        post(new RewardDislikeToastShowTask(this, text));
        postDelayed(new RewardDislikeToastHideTask(this), 2000);
    }
}
