/*
 * Callback adapter that passes the string, ad unit and product it receives, unchanged, to the
 * static four-argument x.O000000o overload on its stored controller.
 */
package app.async;

import com.ironsource.sdk.controller.x;
import com.ironsource.sdk.g.c;
import com.ironsource.sdk.g.d;

public final class DemandSourceEventForwarder implements x.O00000o_2 {
    public x controller;

    public DemandSourceEventForwarder(x controller) {
        this.controller = controller;
    }

    @Override // com.ironsource.sdk.controller.x.O00000o_2
    public final void a(String str, d.e adUnit, c product) {
        x.O000000o(this.controller, str, adUnit, product);
    }
}
