package sdk.ad.core.reward.view.widget;

import ad.reward.sdk.core.view.AdLayoutConfig;
import ad.sdk.core.component.common.ImageSpecs;
import ad.reward.view.ClickHandler;
import ad.video.player.api.renderer.helper.AdRenderer;
import ads.sdk.core.ad.model.AdData;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import com.bytedance.sdk.openadsdk.c.e;

import java.util.HashMap;
import java.util.Map;

/** Clicks on a rendered ad's main area, from a touch or from the ad template (applyLayout). */
public class PrimaryAdView extends ClickHandler {
    public AdLayoutConfig layoutConfig;

    public PrimaryAdView(Context context, AdData adData, String tag, int slotType) {
        super(context, adData, tag, slotType);
    }

    public void attach(View root) {
        a(root);
    }

    public void setAdRenderer(AdRenderer renderer) {
        setRenderer(renderer);
    }

    public void setLayoutConfig(AdLayoutConfig config) {
        this.layoutConfig = config;
    }

    // a click the template reports: where it was, then the same handling as a touch
    public void applyLayout(View root, float left, float top, float width, float height, SparseArray<ImageSpecs.ImageSpec> specs, boolean valid) {
        clickCount++;
        Map<String, Object> extra = new HashMap<>();
        extra.put("x", left);
        extra.put("y", top);
        extra.put("width", width);
        extra.put("height", height);
        extra.put("areas", specs == null ? 0 : specs.size());
        extra.put("valid", valid);
        e.O00000oO(context, adData, tag, "click", extra);
        performClick(root);
    }
}
