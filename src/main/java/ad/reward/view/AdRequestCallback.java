/*
 * Network callback that only writes the outcome to the debug log: a completed request logs the
 * response body, and a failed one logs the exception's string form.
 */
package ad.reward.view;

import ad.sdk.core.base.log.Logger2;
import adsdk.core.base.common.net.DownloadCallback;
import adsdk.core.base.common.net.NetResponse;
import adsdk.core.base.common.net.request.NetCall;
import adsdk.core.base.common.util.text.Strings;

import com.bytedance.sdk.openadsdk.core.q;

import java.io.IOException;

public class AdRequestCallback extends DownloadCallback {
    public final q core;

    public AdRequestCallback(q core) {
            this.core= core;

    }

    @Override
    public void onResponse(NetCall call, NetResponse response) {
        Logger2.d(Strings.of(""), response.body());
    }

    @Override
    public void onFailure(NetCall call, IOException ex) {
        // Only the exception text is logged; the failure is not rethrown or passed on, so nothing
        // upstream learns of it through this callback.
        Logger2.d(Strings.of(""), ex.toString());
    }
}
