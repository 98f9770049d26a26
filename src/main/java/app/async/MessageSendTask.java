/*
 * Forwards an event, its parameter map and a callback to a on the object returned by g.O000000o
 * for the controller. The call happens when run executes, so it can be posted to another thread.
 */
package app.async;

import com.ironsource.sdk.controller.g;
import com.ironsource.sdk.g.c;
import com.ironsource.sdk.j.a.b;

import java.util.Map;

/**
 * A task that calls a specific controller message with a given callback.
 */
public final class MessageSendTask implements Runnable {
    public MessageSendTask(g controller, c event, Map params, b callback) {
        this.controller = controller;
        this.event = event;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void run() {
        g.O000000o(this.controller).a(this.event, this.params, this.callback);
    }

    public g controller;
    public c event;
    /**
     * The raw map is held by reference, so entries changed before run reach the call.
     */
    public Map params;
    public b callback;
}
