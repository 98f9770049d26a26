// Stand-in for Google Mobile Ads: the response of a load; the stand-in itself is the AdMob network.
package com.google.android.gms.ads;

public class ResponseInfo {
    private final String adapterClassName;

    public ResponseInfo(String adapterClassName) {
        this.adapterClassName = adapterClassName;
    }

    public String getMediationAdapterClassName() {
        return adapterClassName;
    }
}
