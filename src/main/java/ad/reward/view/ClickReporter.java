/*
 * Tracks presses with onTouch and clicks with onClick on the same views. Each press-down stores
 * its raw screen position and time, and the click that follows sends that position, the ad and the
 * tag to the reporting call, then hands the view and the fixed clickArea to the ItemEventListener
 * if one is set.
 */
package ad.reward.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.openadsdk.c.e;

/**
 * Click listener of an ad's views: a click is reported with where it was pressed, then handed
 * to the item listener with the click area.
 */
public class ClickReporter implements View.OnClickListener, View.OnTouchListener {
    public final Context context;
    public final Object ad;
    public final String tag;
    public final int clickArea;
    public ItemEventListener listener;
    public float downX;
    public float downY;
    public long downTime;

    public interface ItemEventListener {
        void onItemEvent(View v, int event);
    }

    public ClickReporter(Context context, Object ad, String tag, int clickArea) {
        this.context = context;
        this.ad = ad;
        this.tag = tag;
        this.clickArea = clickArea;
    }

    public void setListener(ItemEventListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
            downTime = System.currentTimeMillis();
        }
        // Returning false leaves the touch unconsumed, so the view still turns it into a click.
        return false;
    }

    @Override
    public void onClick(View v) {
        // The position goes as "x,y", e.g. "120.5,300.0"; a click with no press before it, such as
        // one from a key, sends the last press or "0.0,0.0".
        e.O000000o(context, ad, tag, "click", null, null, downX + "," + downY, null);
        if (listener != null) {
            listener.onItemEvent(v, clickArea);
        }
    }
}
