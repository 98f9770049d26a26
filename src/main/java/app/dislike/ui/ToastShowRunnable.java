/*
 * Runnable that puts the stored text into the view returned by the toast's O000000o, when that
 * view is not null, and then makes the toast visible.
 */
package app.dislike.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.component.view.TTAppOpenAdDislikeToast;

public class ToastShowRunnable implements Runnable {
    public final TTAppOpenAdDislikeToast toast;
    public final String text;

    public ToastShowRunnable(TTAppOpenAdDislikeToast toast, String text) {
        this.toast = toast;
        this.text = text;
    }

    @Override
    public void run() {
        if (TTAppOpenAdDislikeToast.O000000o(toast) != null) {
            // String.valueOf turns a null text into the string "null" instead of failing.
            TTAppOpenAdDislikeToast.O000000o(toast).setText(String.valueOf(text));
        }
        toast.setVisibility(View.VISIBLE);
    }
}
