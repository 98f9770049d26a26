package ad.sdk.lib.ads.core;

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

    public static class ClickInfo {
        /**
         * Where a view of the ad sat on screen when it was clicked.
         */
        public static class ImageSpec {
            public final int x;
            public final int y;
            public final int width;
            public final int height;

            public ImageSpec(int x, int y, int width, int height) {
                this.x = x;
                this.y = y;
                this.width = width;
                this.height = height;
            }
        }
    }

    /**
     * Reports a click on an ad's view with the touch's down and up points.
     */
    public static class ShowReporter implements View.OnClickListener, View.OnTouchListener {
        public final Context context;
        public final AdModel adModel;
        public final String tag;
        public final int scene;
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
            SparseArray<ClickInfo.ImageSpec> specs = new SparseArray<>();
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            specs.put(view.getId(), new ClickInfo.ImageSpec(location[0], location[1], view.getWidth(), view.getHeight()));
            handleClick(view, downX, downY, upX, upY, specs, true);
        }

        public void handleClick(View view, float downX, float downY, float upX, float upY, SparseArray<ClickInfo.ImageSpec> specs, boolean valid) {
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
    }
}
