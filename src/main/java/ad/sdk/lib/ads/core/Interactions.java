/*
 * ShowReporter is set on a view as both its touch and its click listener. onTouch stores the raw
 * screen points of each down and up, and because it returns false the view still handles the touch
 * and fires onClick. onClick then measures the view's screen rectangle and passes the stored
 * points to handleClick, which counts the click and builds the report map. onClick reads whatever
 * points the last down and up left, so without the touch listener they stay 0.
 */
package ad.sdk.lib.ads.core;

import ad.sdk.core.component.common.ImageSpecs;
import ad.sdk.lib.ads.core.AdEntities.AdModel;

import android.content.Context;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.openadsdk.c.e;

import java.util.HashMap;
import java.util.Map;

/**
 * Clicks on an ad's views.
 */
public class Interactions {

    /**
     * Reports a click on an ad's view with the touch's down and up points.
     */
    public static class ShowReporter implements View.OnClickListener, View.OnTouchListener {
        public final Context context;
        public final AdModel adModel;
        public final String tag;
        public final int scene;
        /**
         * Written by onTouch and read by onClick; raw points are screen coordinates, so a tap at
         * 100,200 on the screen gives 100,200 wherever the view sits.
         */
        public float downX, downY, upX, upY;
        public int clickCount;

        public ShowReporter(Context context, AdModel adModel, String tag, int scene) {
            this.context = context;
            this.adModel = adModel;
            this.tag = tag;
            this.scene = scene;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getRawX();
                downY = event.getRawY();
            } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                upX = event.getRawX();
                upY = event.getRawY();
            }
            return false;
        }

        @Override
        public void onClick(View view) {
            SparseArray<ImageSpecs.ImageSpec> specs = new SparseArray<>();
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            specs.put(view.getId(), new ImageSpecs.ImageSpec(location[0], location[1], view.getWidth(), view.getHeight()));
            handleClick(view, downX, downY, upX, upY, specs, true);
        }

        public void handleClick(View view, float downX, float downY, float upX, float upY, SparseArray<ImageSpecs.ImageSpec> specs, boolean valid) {
            // Counts every call, including direct calls that do not come through onClick.
            clickCount++;
            Map<String, Object> extra = new HashMap<>();
            extra.put("down_x", downX);
            extra.put("down_y", downY);
            extra.put("up_x", upX);
            extra.put("up_y", upY);
            extra.put("scene", scene);
            extra.put("valid", valid);
            e.O00000oO(context, adModel, tag, "click", extra);
        }

        // a click counts when the template or touch said so and its view is still on screen
        public boolean isValidClick(View view, boolean valid) {
            return valid && view != null && view.isShown();
        }
    }
}
