/*
 * Callbacks for clicks on the top bar's close, footer (the sound control here) and website
 * controls.
 */
package adsdk.core.internal.component.reward.widget.top;

import android.view.View;

public interface DislikeListener {
    void onCloseClick(View view);

    void onFooterClick(View view);

    void onWebsiteClick(View view);
}
