/*
 * Copies an HttpResponse's code, message, body, file and duration into a new object and gives
 * access to the body.
 */
package adsdk.core.base.common.net;

import ad.base.net.HttpResponse;

public class NetResponse extends HttpResponse {
    public NetResponse(HttpResponse response) {
        super(response.code, response.message, response.body, response.file, response.duration);
    }

    public String body() {
        return body;
    }
}
