/*
 * Routes an event notification by its product type when run. Interstitial, RewardedVideo and
 * Banner events go to the object that x.O000000o looks up for that type. OfferWall events go to
 * onOfferwallEventNotificationReceived on the object from x.O00000o0. Any other type is dropped
 * without effect.
 */
package app.async;

import com.ironsource.sdk.controller.x;
import com.ironsource.sdk.g.d;
import com.ironsource.sdk.j.a.a;

import org.json.JSONObject;

public final class EventDispatchTask implements Runnable {

    public x.d jsInterface;

    public d.e productType;

    public String sourceName;

    public String eventName;

    public JSONObject eventData;

    public EventDispatchTask(x.d jsInterface, d.e productType, String sourceName, String eventName, JSONObject eventData) {
        this.jsInterface = jsInterface;
        this.productType = productType;
        this.sourceName = sourceName;
        this.eventName = eventName;
        this.eventData = eventData;
    }

    @Override
    public final void run() {
        if (this.productType == d.e.Interstitial || this.productType == d.e.RewardedVideo || this.productType == d.e.Banner) {
            a listener = x.O000000o(this.jsInterface.this$0, this.productType);
            // If the lookup returns null, the event is skipped without error.
            if (listener != null) {
                listener.a(this.productType, this.sourceName, this.eventName, this.eventData);
            }
        } else if (this.productType == d.e.OfferWall) {
            x.O00000o0(this.jsInterface.this$0).onOfferwallEventNotificationReceived(this.eventName, this.eventData);
        }
    }
}
