/*
 * Applies a credit event when run, choosing the branch by the product type string, compared to the
 * enum names without regard to case. RewardedVideo credits go straight to the object from
 * x.O00oOooo. OfferWall credits need shouldNotify and a true result from onOWAdCredited. When a
 * timestamp is also present, the task stores it through b.a() and reports the outcome through
 * x.O000000o with the callback id.
 */
package app.async;

import android.text.TextUtils;

import com.ironsource.sdk.controller.x;
import com.ironsource.sdk.g.d;
import com.ironsource.sdk.utils.b;

public final class OfferwallCreditTask implements Runnable {

    public x.d jsInterface;

    public String productType;

    public String sourceName;

    public int credits;

    public boolean shouldNotify;

    public int totalCredits;

    public boolean totalCreditsFlag;

    public String timestamp;

    public String callbackId;

    public OfferwallCreditTask(x.d jsInterface, String productType, String sourceName, int credits, boolean shouldNotify, int totalCredits, boolean totalCreditsFlag, String timestamp, String callbackId) {
        this.jsInterface = jsInterface;
        this.productType = productType;
        this.sourceName = sourceName;
        this.credits = credits;
        this.shouldNotify = shouldNotify;
        this.totalCredits = totalCredits;
        this.totalCreditsFlag = totalCreditsFlag;
        this.timestamp = timestamp;
        this.callbackId = callbackId;
    }

    @Override
    public final void run() {
        // productType must be non-null, because equalsIgnoreCase is called on it.
        if (this.productType.equalsIgnoreCase(d.e.RewardedVideo.toString())) {
            x.O00oOooo(this.jsInterface.this$0).a(this.sourceName, this.credits);
        } else if (this.productType.equalsIgnoreCase(d.e.OfferWall.toString()) && this.shouldNotify && x.O00000o0(this.jsInterface.this$0).onOWAdCredited(this.credits, this.totalCredits, this.totalCreditsFlag) && !TextUtils.isEmpty(this.timestamp)) {
            if (b.a().a(this.timestamp, x.O00000Oo(this.jsInterface.this$0), x.O000000o(this.jsInterface.this$0))) {
                // Stored timestamp: reply true with no message; on failure the next branch replies
                // false with a fixed error text.
                x.O000000o(this.jsInterface.this$0, this.callbackId, true, null, null);
            } else {
                x.O000000o(this.jsInterface.this$0, this.callbackId, false, "Time Stamp could not be stored", null);
            }
        }
    }
}
