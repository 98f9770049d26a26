/*
 * Gives the event config the app's package name, read from the stored context, or null when built
 * without a context.
 */
package ad.reward.view;

import adsdk.core.base.stats.event.EventConfig;

import android.content.Context;

public class ContextAppInfo implements EventConfig.AppInfo {
    public final Context context;

    public ContextAppInfo(Context context) {
        this.context = context;
    }

    @Override
    public String getPackageName() {
        return context != null ? context.getPackageName() : null;
    }
}
