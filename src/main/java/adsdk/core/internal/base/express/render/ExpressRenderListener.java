package adsdk.core.internal.base.express.render;

import android.view.ViewGroup;

/**
 * Asked for a backup view when an express ad cannot render its template.
 */
public interface ExpressRenderListener {
    boolean onBackupRender(ViewGroup expressView, int reason);
}
