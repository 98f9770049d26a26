/*
 * Forwards close-view actions from ShowReporter to the app's listener: every action counts as a
 * click, and actions 2, 3 and 5 also dismiss the dialog and report the dismissal.
 */
package ad.interaction.loader;

import ad.sdk.impl.business.core.ClickReporter;

import android.view.View;

public class InteractionClickListener implements ClickReporter.ActionListener {

    public final InteractionAd owner;

    public InteractionClickListener(InteractionAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(View view, int action) {
        if (InteractionAd.getListener(owner) != null) {
            InteractionAd.getListener(owner).onAdClicked();
        }
        // For example, action 2 produces onAdClicked, then the dismiss, then onAdDismiss; action 1
        // produces only onAdClicked.
        if (action == 2 ||
                action == 3 ||
                action == 5) {
            InteractionAd.dismissAdOf(owner);
            if (InteractionAd.getListener(owner) != null) {
                InteractionAd.getListener(owner).onAdDismiss();
            }
        }
    }
}
