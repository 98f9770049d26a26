/*
 * Shows a toast reading "title : message" only while x.b() equals the d field of d.d_2.MODE_3;
 * otherwise running the task does nothing.
 */
package app.async;

import android.widget.Toast;

import com.ironsource.sdk.controller.x;
import com.ironsource.sdk.g.d;

public final class ShowToastTask implements Runnable {

    public x controller;

    public String title;

    public String message;

    public ShowToastTask(x controller, String title, String message) {
        this.controller = controller;
        this.title = title;
        this.message = message;
    }

    @Override
    public final void run() {
        if (x.b() == d.d_2.MODE_3.d) {
            // The last argument 1 is Toast.LENGTH_LONG, and the Context comes from a() on the
            // controller's O000Oo0o field.
            Toast.makeText(this.controller.O000Oo0o.a(), this.title + " : " + this.message, 1).show();
        }
    }
}
