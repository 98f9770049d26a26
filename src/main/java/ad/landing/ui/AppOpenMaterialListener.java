/*
 * Receives loaded ad material and hands it to the app-open activity, but only when the material
 * reports itself valid.
 */
package ad.landing.ui;

import com.bytedance.sdk.openadsdk.activity.TTAppOpenAdActivity;

import ad.sdk.core.component.util.MaterialCallbacks;
import ad.sdk.core.component.data.material.Material;

public class AppOpenMaterialListener implements MaterialCallbacks.MaterialListener {

    public final TTAppOpenAdActivity activity;

    public AppOpenMaterialListener(TTAppOpenAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMaterialReady(Material material) {
        // Invalid material is dropped silently, just like errors and the end signal. Valid
        // material first goes to activity.O000000o(material), and then its getData() result goes
        // to the static O000000o(activity, data).
        if (material.isValid()) {
            activity.O000000o(material);
            TTAppOpenAdActivity.O000000o(activity, material.getData());
        }
    }

    @Override
    public void onMaterialError() {

    }

    @Override
    public void onMaterialEnd() {

    }
}
