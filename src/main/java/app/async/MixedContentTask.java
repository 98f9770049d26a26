/*
 * When run, sets the mixed content mode of the enclosing x's settings to 0.
 */
package app.async;

import android.os.Build;

import com.ironsource.sdk.controller.x;

public final class MixedContentTask implements Runnable {

    public x.d jsInterface;

    public MixedContentTask(x.d jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public final void run() {
        // setMixedContentMode exists only from API level 21, so older devices skip the call.
        if (Build.VERSION.SDK_INT >= 21) {
            this.jsInterface.this$0.getSettings().setMixedContentMode(0);
        }
    }
}
