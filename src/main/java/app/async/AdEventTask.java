/*
 * Runnable that, when run, sends the stored message for one ad unit to a listener chosen by the
 * unit type.
 */
package app.async;

import com.ironsource.sdk.controller.x;
import com.ironsource.sdk.g.d;
import com.ironsource.sdk.j.a.a;

public final class AdEventTask implements Runnable {
    public x controller;
    public d.e adUnit;
    public String message;

    public AdEventTask(x controller, d.e adUnit, String message) {
        this.controller = controller;
        this.adUnit = adUnit;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only RewardedVideo and Interstitial reach the per-unit listener with the message.
        // OfferWall gets onOWAdClosed without the message, and any other unit is dropped.
        if (this.adUnit != d.e.RewardedVideo && this.adUnit != d.e.Interstitial) {
            if (this.adUnit == d.e.OfferWall) {
                x.O00000o0(this.controller).onOWAdClosed();
                return;
            }
            return;
        }
        a adUnitEventListener = x.O000000o(this.controller, this.adUnit);
        // The lookup can return null, and then nothing is delivered.
        if (adUnitEventListener != null) {
            adUnitEventListener.a(this.adUnit, this.message);
        }
    }
}
