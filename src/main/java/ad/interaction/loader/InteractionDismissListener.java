/*
 * Dismissal listener that createDialog attaches to the interaction dialog, holding a reference to
 * the owning ad.
 */
package ad.interaction.loader;

import android.content.DialogInterface;

public class InteractionDismissListener implements DialogInterface.OnDismissListener {

    public final InteractionAd owner;

    public InteractionDismissListener(InteractionAd owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

    }
}
