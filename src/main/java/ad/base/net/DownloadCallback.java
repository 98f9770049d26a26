package ad.base.net;

import ad.base.net.request.HttpCall;

import java.io.IOException;

/** Answer of one SDK http call. */
public abstract class DownloadCallback {
    public abstract void onResponse(HttpCall call, HttpResponse response);

    public abstract void onFailure(HttpCall call, IOException e);
}
