/*
 * Runnable that delivers a script to the controller, either by running the script text or by
 * loading a URL. The chosen path is remembered on the controller as a Boolean: null means not yet
 * decided, TRUE means the script path succeeded, and FALSE means URL loading is used from then on.
 */
package app.async;

import android.os.Build;

import com.ironsource.sdk.controller.x;
import com.ironsource.sdk.utils.Logger;

public final class JavascriptInjectTask implements Runnable {
    public x controller;
    public StringBuilder script;
    public String url;

    public JavascriptInjectTask(x controller, StringBuilder script, String url) {
        this.controller = controller;
        this.script = script;
        this.url = url;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // Once the flag is set, each later run takes the recorded path and never tries the
            // other one.
            if (x.O0000OoO(this.controller) != null) {
                if (x.O0000OoO(this.controller).booleanValue()) {
                    x.O0000Oo0(this.controller, this.script.toString());
                    return;
                } else {
                    this.controller.loadUrl(this.url);
                    return;
                }
            }
            // Below API level 19 the script path is never tried. The URL is loaded and FALSE is
            // recorded.
            if (Build.VERSION.SDK_INT < 19) {
                this.controller.loadUrl(this.url);
                x.O000000o(this.controller, Boolean.FALSE);
                return;
            }
            try {
                x.O0000Oo0(this.controller, this.script.toString());
                x.O000000o(this.controller, Boolean.TRUE);
            } catch (Throwable e) {
                Logger.e(x.O0000o00(this.controller), "evaluateJavascript Exception: SDK version=" + Build.VERSION.SDK_INT + " " + e);
                this.controller.loadUrl(this.url);
                x.O000000o(this.controller, Boolean.FALSE);
            }
        } catch (Throwable e) {
            Logger.e(x.O0000o00(this.controller), "injectJavascript: " + e.toString());
        }
    }
}
