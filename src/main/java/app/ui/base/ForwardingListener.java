/*
 * Connectivity listener that runs the base class handling and then passes each connect or
 * disconnect event to a wrapped callback. This lets an object of another type receive
 * ConnectivityReceiver events.
 */
package app.ui.base;

import app.ui.receiver.ConnectivityListener;
import app.ui.receiver.NetworkUtil;

public class ForwardingListener extends ConnectivityListener {

    /**
     * Must be non-null, since both overridden callbacks call it directly.
     */
    public final NetworkCallback delegate;

    public ForwardingListener(NetworkCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onConnected(NetworkUtil.NetworkType networkType) {
        super.onConnected(networkType);
        delegate.onConnected(networkType);
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        delegate.onDisconnected();
    }
}
