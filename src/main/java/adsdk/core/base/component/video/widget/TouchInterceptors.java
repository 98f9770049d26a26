package adsdk.core.base.component.video.widget;

import adsdk.player.api.video.media.engine.view.touch.TouchEvent;

public class TouchInterceptors {

    /**
     * Asked before the video acts on a user's touch (play, pause, seek): true lets it go on.
     */
    public interface Interceptor {
        boolean interceptAction(int viewPosition, TouchEvent touchEvent, boolean interceptFlag);
    }
}
