package adsdk.core.internal.base.express.render;

import android.view.View;

/**
 * Told which view an express ad shows: its rendered view or its backup.
 */
public interface ExpressShowCallback {
    void onShow(View view);
}
