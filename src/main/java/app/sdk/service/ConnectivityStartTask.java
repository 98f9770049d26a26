package app.sdk.service;

import android.content.Context;

import com.ironsource.sdk.service.b;
import com.ironsource.sdk.service.d;

/**
 * A task that hands the value computed from the context to the service.
 */
public final class ConnectivityStartTask implements Runnable {
    public ConnectivityStartTask(d service, Context context) {
        this.service = service;
        this.context = context;
    }

    @Override
    public final void run() {

        // Any Exception from computing or handing over the value is printed and dropped; Errors
        // still propagate.
        try {
            this.service.a(b.a(this.context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public d service;
    public Context context;
}
