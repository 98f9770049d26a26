package app.async;

import android.view.ViewGroup;

import com.ironsource.sdk.controller.i;

/**
 * A task that removes the view from its parent.
 */
public final class RemoveViewTask implements Runnable {

    public RemoveViewTask(i webView) {
        this.webView = webView;
    }

    @Override
    public final void run() {
        ViewGroup parent = i.O000000o(this.webView);

        // A view with no parent is left alone, so a second run does nothing.
        if (parent != null) {
            parent.removeView(this.webView);
        }
    }

    public i webView;
}
