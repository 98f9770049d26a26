/*
 * Runnable that, when run, passes a plain stored string and the controller's O00000Oo field to the
 * listener's b method.
 */
package app.async;

import com.ironsource.sdk.controller.p;
import com.ironsource.sdk.j.a.c;

public final class StringEventTask implements Runnable {
    public p controller;
    public c listener;
    public String value;

    public StringEventTask(p controller, c listener, String value) {
        this.controller = controller;
        this.listener = listener;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.listener.b(this.value, this.controller.O00000Oo);
    }
}
