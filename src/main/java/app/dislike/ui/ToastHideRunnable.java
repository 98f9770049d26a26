/*
 * Runnable that hides the given toast view by setting it to GONE, without changing its text.
 */
package app.dislike.ui;

import android.view.View;

import com.bytedance.sdk.openadsdk.component.view.TTAppOpenAdDislikeToast;

public class ToastHideRunnable implements Runnable {
    public final TTAppOpenAdDislikeToast toast;

    public ToastHideRunnable(TTAppOpenAdDislikeToast toast) {
        this.toast = toast;
    }

    @Override
    public void run() {
        toast.setVisibility(View.GONE);
    }
}
