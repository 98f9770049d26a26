package app.ui.base;

import app.ui.receiver.NetworkUtil;

/** Receives network connect and disconnect events. */
public interface NetworkCallback {
    void onConnected(NetworkUtil.NetworkType networkType);

    void onDisconnected();
}
