/*
 * Shows a button-only end card for an ad. bindData supplies the ad, setClickListener supplies the
 * TouchEvent used for both clicks and touches, and tryShow builds the button once, centered in the
 * container named tt_reward_full_endcard_backup_container. A show event is then reported on every
 * call that returns true, not only the first.
 */
package app.sdk.ad.core.component.reward;

import ads.sdk.core.ad.model.AdData;
import ads.sdk.core.base.util.ResourceHelper;
import app.sdk.ad.core.model.TouchEvent;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.c.e;

/** The dynamic end card: a card built from the ad's "dynamic_end_card" (its button text) in the backup container. */
public class BackupEndCardController {
    public final Activity activity;
    public AdData adData;
    public TouchEvent clickListener;
    public Button cardButton;
    public boolean shown;

    public BackupEndCardController(Activity activity) {
        this.activity = activity;
    }

    public void setClickListener(TouchEvent listener) {
        clickListener = listener;
        // A listener set before the button exists is kept and attached when tryShow builds the
        // button.
        if (cardButton != null) {
            cardButton.setOnClickListener(listener);
            cardButton.setOnTouchListener(listener);
        }
    }

    public void bindData(AdData data) {
        adData = data;
    }

    // builds the card the first time; false when the ad has no dynamic end card or there is no container
    public boolean tryShow(EndCardContext info) {
        if (adData == null || !adData.isDynamicEndCard()) return false;
        ViewGroup container = activity.findViewById(ResourceHelper.getId(activity, "tt_reward_full_endcard_backup_container"));
        if (container == null) return false;
        if (cardButton == null) {
            cardButton = new Button(activity);
            // Falls back to the ad's title when the card object has no button_text.
            String text = adData.json.optJSONObject("dynamic_end_card").optString("button_text", adData.getTitle());
            cardButton.setText(text);
            container.addView(cardButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            setClickListener(clickListener);
        }
        // Play position 0 is used when no EndCardContext is given.
        e.O00000Oo(activity, adData, "rewarded_video", "dynamic_endcard_show", info == null ? 0 : info.getPlayPosition());
        return true;
    }

    public void onShow() {
        // shown only records that this was called; tryShow does not read it.
        shown = true;
    }
}
