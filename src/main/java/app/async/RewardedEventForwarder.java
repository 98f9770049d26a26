/*
 * Callback adapter that hands its string, ad unit and product unchanged to the static x.O000000o
 * overload for its controller.
 */
package app.async;

import com.ironsource.sdk.controller.x;
import com.ironsource.sdk.g.c;
import com.ironsource.sdk.g.d;

public final class RewardedEventForwarder implements x.O00000o_2 {
    public x controller;

    public RewardedEventForwarder(x controller) {
        this.controller = controller;
    }

    @Override // com.ironsource.sdk.controller.x.O00000o_2
    public final void a(String str, d.e adUnit, c product) {
        x.O000000o(this.controller, str, adUnit, product);
    }
}
