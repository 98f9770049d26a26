/*
 * When run, removes the JavaScript interface named GenerateTokenForMessaging from the enclosing x
 * instance.
 */
package app.async;

import com.ironsource.sdk.controller.x;

public final class RemoveJsBridgeTask implements Runnable {

    public x.d jsInterface;

    public RemoveJsBridgeTask(x.d jsInterface) {
        this.jsInterface = jsInterface;
    }

    @Override
    public final void run() {
        this.jsInterface.this$0.removeJavascriptInterface("GenerateTokenForMessaging");
    }
}
