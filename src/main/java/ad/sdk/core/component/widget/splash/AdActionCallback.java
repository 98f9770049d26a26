package ad.sdk.core.component.widget.splash;

import android.view.View;

/**
 * The buttons and countdown of a splash (app-open) ad.
 */
public interface AdActionCallback {
    void onSkipClick(View v);

    void onDownloadClick(View v);

    void onCountdownOver();
}
