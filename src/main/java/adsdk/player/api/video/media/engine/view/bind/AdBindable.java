package adsdk.player.api.video.media.engine.view.bind;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * A view that shows an ad's material.
 */
public interface AdBindable<T> {
    void bindData(T ad, WeakReference<Context> contextRef, boolean isBylh);
}
