package ad.sdk.lib.base.bridge;

/**
 * Where a JS call came from: the page URL and the callback id to answer.
 */
public class JsCallContext {
    public final String url;
    public final String callbackId;

    public JsCallContext(String url, String callbackId) {
        this.url = url;
        this.callbackId = callbackId;
    }
}
