// Stand-in for the ironSource SDK: ad unit and debug mode enums.
package com.ironsource.sdk.g;

public class d {
    public enum e {
        RewardedVideo, Interstitial, OfferWall, OfferWallCredits, Banner
    }

    public enum d_2 {
        MODE_3(3);

        public final int d;

        d_2(int value) {
            this.d = value;
        }
    }
}
