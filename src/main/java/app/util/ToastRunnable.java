/*
 * Runs on the main thread and shows a ToastRequest's message through the single toast stored in
 * ToastManager. It creates the toast on first use and reuses it later, holding ToastManager's lock
 * throughout so that only one runnable touches the shared toast at a time.
 */
package app.util;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.referrer.LayoutRes;

public class ToastRunnable implements Runnable {
    public final ToastRequest toastRequest;

    public ToastRunnable(ToastRequest request) {
        this.toastRequest = request;
    }

    @Override
    public void run() {
        synchronized (ToastManager.getLock()) {
            try {
                if (ToastManager.getToast() != null) {
                    // Build.VERSION.SDK is a string parsed to an int; only below API 12 is the old
                    // toast cancelled before it is reused.
                    if (Integer.valueOf(Build.VERSION.SDK) < 12) ToastManager.getToast().cancel();
                    View view = ToastManager.getToast().getView();
                    // The text is replaced only when the reused view is a TextView; otherwise the
                    // previous text stays.
                    if (view != null && view instanceof TextView)
                        ((TextView) view).setText(toastRequest.message);
                } else {
                    // The new toast is stored before its view is set, so later requests take the
                    // reuse branch above.
                    ToastManager.setToast(new Toast(toastRequest.context));
                    TextView tv = (TextView) LayoutInflater.from(toastRequest.context).inflate(LayoutRes.toast_view, null);
                    tv.setText(toastRequest.message);
                    ToastManager.getToast().setView(tv);
                }
                ToastManager.getToast().setDuration(toastRequest.duration);
                // Places the toast by the request's gravity, offset 80 pixels on the y axis.
                ToastManager.getToast().setGravity(toastRequest.gravity, 0, 80);
                ToastManager.getToast().show();
            } catch (Exception e) {
            }
        }
    }
}
