// Stand-in for Google Mobile Ads: an ad request (no targeting; nothing is sent anywhere).
package com.google.android.gms.ads;

public class AdRequest {

    AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
