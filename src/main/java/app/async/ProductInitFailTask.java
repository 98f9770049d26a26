/*
 * Runnable that reports an ad product's initialisation failure, with the stored message, to a
 * listener chosen by ad unit. Rewarded video, interstitial and banner go to the per-unit listener
 * looked up on the controller. Offerwall goes to onOfferwallInitFail, offerwall credits go to
 * onGetOWCreditsFailed, and any other unit is ignored.
 */
package app.async;

import android.text.TextUtils;
import android.util.Log;

import com.ironsource.sdk.controller.x;
import com.ironsource.sdk.g.d;
import com.ironsource.sdk.j.a.a;

public final class ProductInitFailTask implements Runnable {
    public x controller;
    public d.e adUnit;
    public com.ironsource.sdk.g.c product;
    public String message;

    public ProductInitFailTask(x controller, d.e adUnit, com.ironsource.sdk.g.c product, String message) {
        this.controller = controller;
        this.adUnit = adUnit;
        this.product = product;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (d.e.RewardedVideo != this.adUnit && d.e.Interstitial != this.adUnit && d.e.Banner != this.adUnit) {
            if (d.e.OfferWall == this.adUnit) {
                x.O00000o0(this.controller).onOfferwallInitFail(this.message);
                return;
            } else {
                if (d.e.OfferWallCredits == this.adUnit) {
                    x.O00000o0(this.controller).onGetOWCreditsFailed(this.message);
                    return;
                }
                return;
            }
        }
        // For the three per-unit types, a null product or an empty product.b ends the run before
        // anything is logged, so no failure is reported for that product.
        if (this.product == null || TextUtils.isEmpty(this.product.b)) {
            return;
        }
        a listener = x.O000000o(this.controller, this.adUnit);
        Log.d(x.O0000o00(this.controller), "onAdProductInitFailed (message:" + this.message + ")(" + this.adUnit + ")");
        // The failure is logged even when the lookup finds no listener, in which case the message
        // goes nowhere else.
        if (listener != null) {
            listener.a(this.adUnit, this.product.b, this.message);
        }
    }
}
