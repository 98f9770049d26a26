package adsdk.core.base.common.net;

import adsdk.core.base.common.net.request.NetCall;

import java.io.IOException;

/** Answer of one SDK http call (the reporting side). */
public abstract class DownloadCallback {
    public abstract void onResponse(NetCall call, NetResponse response);

    public abstract void onFailure(NetCall call, IOException ex);
}
