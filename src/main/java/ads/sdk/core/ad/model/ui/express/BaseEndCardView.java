/*
 * Shows an end card by adding an ImageView and a WebView to the root view, both filling it, and
 * removes them on close. Subclasses do the work through the abstract hooks. show stores the touch
 * listener, calls onBindTouch, then posts onSizeMeasured. close calls onClose and onRelease before
 * removing the views, so show has to come first. The getters read the ad data that reports carry.
 */
package ads.sdk.core.ad.model.ui.express;

import ads.sdk.core.ad.model.AdData;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** An end card of an image and a web part in the page's root view; the subclass reports what happens to it. */
public abstract class BaseEndCardView {
    public final Context context;
    public final ViewGroup rootView;
    public final AdData adData;
    public ImageView imageView;
    public WebView webView;
    public View.OnTouchListener touchListener;
    /**
     * Stays 0 unless set from outside; getPosition returns it.
     */
    public int position;

    public BaseEndCardView(Context context, ViewGroup rootView, AdData adData) {
        this.context = context;
        this.rootView = rootView;
        this.adData = adData;
    }

    // shows the card: its views, the touch watch, then its size once laid out
    public void show(View.OnTouchListener listener) {
        // Stored before onBindTouch runs, so the subclass can attach this listener to the new
        // views.
        touchListener = listener;
        imageView = new ImageView(context);
        webView = new WebView(context);
        rootView.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the image, so the web part draws on top of it.
        rootView.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onBindTouch();
        // Posting defers the call until after layout, when getWidth and getHeight are real; read
        // right away they can still be 0.
        rootView.post(() -> onSizeMeasured(rootView.getWidth(), rootView.getHeight()));
    }

    public void close() {
        onClose();
        // Both hooks run while the views are still attached.
        onRelease();
        rootView.removeView(imageView);
        rootView.removeView(webView);
    }

    public String getRequestId() {
        // optString gives "" when the JSON has no "req_id".
        return adData.json.optString("req_id");
    }

    public int getPosition() {
        return position;
    }

    public String getLogId() {
        return adData.getLogExtra();
    }

    public ViewGroup getRootView() {
        return rootView;
    }

    public String getExtraInfo() {
        return adData.getExtraInfo().getJson();
    }

    public abstract void onRelease();

    public abstract void onSizeMeasured(int width, int height);

    public abstract void onWebClose();

    public abstract void onWebClick();

    public abstract void onBindTouch();

    public abstract void onClose();

    public abstract void onAction();

    public abstract int getTemplateType();
}
