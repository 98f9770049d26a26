/*
 * Preload listener that keeps a q reference but ignores both the loaded and the error callbacks,
 * so nothing is reported.
 */
package ad.reward.view;

import ad.base.preload.PreloadListener;
import ad.base.preload.PreloadResult;

import com.bytedance.sdk.openadsdk.core.q;

public class NoopReportCallback implements PreloadListener {
    public final q context;

    public NoopReportCallback(q context) {
        this.context = context;
    }

    @Override
    public void onLoaded(PreloadResult metrics) {
        // No-op: no reporting needed
    }

    @Override
    public void onError(int code, String msg, Throwable t) {
        // No-op: no reporting needed
    }
}
