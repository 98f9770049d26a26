/*
 * An HttpCall for one URL, with nothing added to it.
 */
package adsdk.core.base.common.net.request;

import ad.base.net.request.HttpCall;

public class NetCall extends HttpCall {
    public NetCall(String url) {
        super(url);
    }
}
