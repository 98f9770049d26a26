/*
 * No-op callback base, so subclasses override only the connect or disconnect events they need.
 */
package app.ui.receiver;

public class ConnectivityListener {

    public void onConnected(NetworkUtil.NetworkType networkType) {
    }

    public void onDisconnected() {
    }
}
