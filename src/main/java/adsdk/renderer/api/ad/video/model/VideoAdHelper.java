/*
 * Makes a new AdRenderer for the given context, ad and tag on each call.
 */
package adsdk.renderer.api.ad.video.model;

import android.content.Context;

import adsdk.core.base.component.video.AdData;

public class VideoAdHelper {

    public static AdRenderer createRenderer(Context context, AdData ad, String tag) {
        return new AdRenderer(context, ad, tag);
    }
}
