package adsdk.player.api.video.media.engine.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import adsdk.core.base.component.video.AdData;
import adsdk.player.api.video.media.engine.view.bind.AdBindable;
import app.media.base.util.ProgressUtils;

import java.lang.ref.WeakReference;

/**
 * The views of a video ad over its render view: loading, progress, play button and the cover
 * with the ad shown when the video stopped.
 */
public interface VideoLayout extends AdBindable<AdData> {
    View getView();

    void onRecycle();

    void showPlayBtn();

    void showProgressBtn();

    void showLoadingViews();

    void onVideoViewChanged(View view, boolean full);

    void setVisible(boolean visible);

    void setRootBackground(Drawable drawable);

    boolean isFullScreen();

    void setLoadingState(boolean isLoading, boolean isPlay);

    void setSeekProgress(int progress);

    // loading shows
    default void show() {
        setLoadingState(true, false);
    }

    // loading is over
    default void hide() {
        setLoadingState(false, false);
    }

    // loading is over
    default void stop() {
        hide();
    }

    // the blurred cover behind the video
    default void O000000o(Drawable drawable) {
        setRootBackground(drawable);
    }

    default void setProgress(int progress) {
        setSeekProgress(progress);
    }

    default void setPlayProgress(boolean playing, long position, long duration) {
        setSeekProgress(ProgressUtils.calculatePercent(position, duration));
    }

    // the cover with the ad's name and button, over the stopped video
    default void showResult(AdData ad, boolean embedded, boolean isBylh) {
        Context context = getView() == null ? null : getView().getContext();
        bindData(ad, new WeakReference<>(context), isBylh);
    }
}
