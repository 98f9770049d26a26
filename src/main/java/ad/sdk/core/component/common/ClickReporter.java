package ad.sdk.core.component.common;

import android.view.View;

/**
 * A click on an ad's creative: reported, then told to the listener with the click type.
 */
public class ClickReporter implements View.OnClickListener {
    public final Object ad;
    public final int clickType;
    public final ClickListener listener;

    public ClickReporter(Object ad, int clickType, ClickListener listener) {
        this.ad = ad;
        this.clickType = clickType;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        AdReporter.reportClick(ad);
        if (listener != null) listener.onAdClickedEvent(view, clickType);
    }

    public interface ClickListener {
        void onAdClickedEvent(View view, int i);
    }
}
