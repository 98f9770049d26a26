// Stand-in for Pangle SDK: the short notice an app-open ad shows after a dislike.
package com.bytedance.sdk.openadsdk.component.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.dislike.ui.ToastHideRunnable;
import app.dislike.ui.ToastShowRunnable;

public class TTAppOpenAdDislikeToast extends FrameLayout {
    public final TextView textView;

    public TTAppOpenAdDislikeToast(Context context) {
        super(context);
        textView = new TextView(context);
        addView(textView, new LayoutParams(-2, -2, Gravity.CENTER));
        setVisibility(GONE);
    }

    public void O000000o(String text) {
        post(new ToastShowRunnable(this, text));
        postDelayed(new ToastHideRunnable(this), 2000);
    }

    public static TextView O000000o(TTAppOpenAdDislikeToast toast) { return toast.textView; }
}
