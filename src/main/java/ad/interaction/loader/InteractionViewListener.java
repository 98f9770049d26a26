/*
 * Callback from the interaction dialog's setup. Once the views exist, it stores the close and
 * image views on the ad, binds click handling and then starts image loading. A dislike click
 * dismisses the ad and notifies the listener.
 */
package ad.interaction.loader;

import ad.sdk.impl.base.log.Logger;
import ad.sdk.impl.business.core.InteractionDialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.openadsdk.c.e;

public class InteractionViewListener implements InteractionDialog.Callback {

    public final InteractionAd owner;

    public InteractionViewListener(InteractionAd owner) {
        this.owner = owner;
    }

    @Override
    public void onViewCreated(ImageView closeView,
            ImageView imageView,
            FrameLayout contentFrame) {
        // The views must be stored before binding, because bindClickListeners attaches to
        // closeView and passes imageView to the reporter.
        InteractionAd.setCloseView(owner, closeView);
        InteractionAd.setImageView(owner, imageView);
        InteractionAd.bindClickListenersOf(owner);
        InteractionAd.loadImageOf(owner);
    }

    @Override
    public void onDislikeClick(View view) {
        // Dismisses first, which clears the shared showing flag, before reporting the dislike and
        // the dismissal.
        InteractionAd.dismissAdOf(owner);
        e.O00000o0(InteractionAd.getContext(owner), InteractionAd.getMaterial(owner), "interaction");
        if (InteractionAd.getListener(owner) != null) {
            InteractionAd.getListener(owner).onAdDismiss();
        }
        Logger.debug("TTInteractionAdImpl", "dislike event is emitted");
    }
}
