/*
 * Forwards mute changes to the interaction ad's style view; before showIn creates that view, the
 * change is dropped.
 */
package app.fullscreen.ad;

public class MuteChangeListener implements BaseAdStyleView.MuteListener {
    public final FullInteractionAdView owner;

    public MuteChangeListener(FullInteractionAdView owner) {
        this.owner = owner;
    }

    @Override
    public void onMuteChanged(boolean muted) {
        if (FullInteractionAdView.getStyleView(owner) != null) {
            FullInteractionAdView.getStyleView(owner).setIsMute(muted);
        }
    }
}
