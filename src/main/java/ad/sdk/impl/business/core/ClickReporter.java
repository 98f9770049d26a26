/*
 * Turns touches and clicks on an ad view into a reported click, an opened target and a listener
 * call. onTouch records where each press went down and returns false, so the view's normal click
 * handling still runs. onClick then reports the click with those coordinates, opens the target URL
 * in a new task for interaction types 2 and 3, and finally passes the interaction type to the
 * action listener. Coordinates are only fresh when this object is set as both the touch and the
 * click listener.
 */
package ad.sdk.impl.business.core;

import ad.sdk.impl.business.core.WebsiteOpenClickListener.AdModel;
import ad.video.player.api.renderer.helper.AdRenderer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.c.e;

/** Handles a click on an ad view: reports it, opens the ad's target and tells the action listener. */
public class ClickReporter implements View.OnClickListener, View.OnTouchListener {
    public final Context context;
    public final AdModel material;
    public final String tag;
    public final int slotType;
    public View targetView;
    public ImageView imageView;
    public AdRenderer nativeAd;
    public ActionListener actionListener;
    public float downX;
    public float downY;

    public interface ActionListener {
        void onAction(View view, int action);
    }

    public ClickReporter(Context context, AdModel material, String tag, int slotType) {
        this.context = context;
        this.material = material;
        this.tag = tag;
        this.slotType = slotType;
    }

    public void setTargetView(View view) { this.targetView = view; }

    public void setImageView(ImageView view) { this.imageView = view; }

    public void setNativeAd(AdRenderer renderer) { this.nativeAd = renderer; }

    public void setActionListener(ActionListener listener) { this.actionListener = listener; }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Raw coordinates are relative to the screen, not to the view; until the first press
            // they stay 0.
            downX = event.getRawX();
            downY = event.getRawY();
        }
        // Not consuming the event lets the framework go on to call onClick.
        return false;
    }

    @Override
    public void onClick(View view) {
        int action = material.getInteractionType();
        e.O000000o(context, material, tag, "click", downX, downY, null, null);
        String url = material.getTargetUrl();
        // 2 and 3 open the target in a browser or landing page
        if ((action == 2 || action == 3) && !TextUtils.isEmpty(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // A new-task flag is required when the context is not an Activity, such as an
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no app can handle the URL, the exception is swallowed so that the listener is
            // still called.
            try {
                context.startActivity(intent);
            } catch (Throwable ignored) {
            }
        }
        if (actionListener != null) {
            // This runs for every interaction type, whether or not a URL was opened; for example,
            // type 4 with a URL opens nothing and passes 4 here.
            actionListener.onAction(view, action);
        }
    }
}
