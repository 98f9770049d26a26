/*
 * Broadcast receiver that, for either of two accepted actions, asks NetworkUtil whether the device
 * is online. It stores the answer and the network type in static fields, then calls every
 * registered listener with the new state. Listeners sit in a static list shared by all receiver
 * instances and managed through addListener and removeListener.
 */
package app.ui.receiver;

import app.referrer.Strings;

import app.image.Logger2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

public class ConnectivityReceiver extends BroadcastReceiver {

    public static final String alternateHandledAction = Strings.decode("");
    public static final String handledAction = Strings.decode("");

    public static final String logTag = ConnectivityReceiver.class.getSimpleName();
    /**
     * Read by isConnected. It stays false until a handled broadcast reports a connection.
     */
    public static boolean connected = false;
    /**
     * Updated only on connect, so after a disconnect it still holds the last connected type.
     */
    public static NetworkUtil.NetworkType networkType;
    public static BroadcastReceiver receiverInstance;
    public static ArrayList<ConnectivityListener> listeners = new ArrayList<>();

    public static boolean isConnected() {
        return connected;
    }

    /**
     * Iterates by index up to the size taken at the start and skips null entries. Each listener
     * gets onConnected with the stored type or onDisconnected, depending on the current connected
     * flag.
     */
    public final void notifyListeners() {
        if (!listeners.isEmpty()) {
            int limit = listeners.size();
            for (int i = 0; i < limit; ++i) {
                ConnectivityListener listener = listeners.get(i);
                if (listener != null) {
                    if (isConnected())
                        listener.onConnected(networkType);
                    else
                        listener.onDisconnected();
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        receiverInstance = this;
        // Action names are compared ignoring case. Any other action leaves the state unchanged and
        // notifies no one.
        if (intent.getAction().equalsIgnoreCase(handledAction) || intent.getAction().equalsIgnoreCase(alternateHandledAction)) {
            if (!NetworkUtil.isConnected(context)) {
                Logger2.log(logTag, Strings.decode(""));
                connected = false;
            } else {
                Logger2.log(logTag, Strings.decode(""));
                connected = true;
                networkType = NetworkUtil.getNetworkType(context);
            }
            notifyListeners();
        }
    }

    public static void addListener(ConnectivityListener listener) {
        // Recreates the list if it was set to null. Duplicates are not checked, so a listener
        // added twice is notified twice per broadcast.
        if (listeners == null)
            listeners = new ArrayList<>();
        listeners.add(listener);
    }

    public static void removeListener(ConnectivityListener listener) {
        // ArrayList.remove drops only the first matching entry, so one copy of a duplicated
        // listener stays registered.
        if (listeners != null && listeners.contains(listener))
            listeners.remove(listener);
    }
}
