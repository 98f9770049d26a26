/*
 * Drives a feed video ad. The constructor inflates the native video layout into the container,
 * sets this object as the callback of both the player-control AdController and the
 * NativeVideoLayout, and adds a VideoStateListener to the player. Playback enters through play,
 * which the layout may refuse, and continues in playVideo, which posts a ControllerPlayTask on the
 * shared handler. The layout's surface callbacks hand its SurfaceHolder or SurfaceTexture to the
 * player, and its clicks and seek-bar moves turn into pause, resume and seek calls. The static
 * accessors give other classes the layout, handler, ad and timing fields through a controller
 * argument.
 */
package app.ad.view.click;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import adsdk.core.base.common.utils.ResourceHelper;
import adsdk.core.base.component.video.AdData;
import adsdk.player.api.video.media.engine.view.VideoLayout;
import adsdk.player.api.video.media.engine.view.bind.VideoConfig;
import adsdk.player.api.video.media.engine.view.touch.TouchEvent;
import app.media.base.util.ProgressUtils;
import app.media.player.controller.VideoController;
import app.video.action.VideoAction;
import app.video.controller.ActionSwitchMap;
import app.video.controller.AppContext;
import com.bytedance.sdk.openadsdk.activity.TTVideoLandingPageActivity;
import com.bytedance.sdk.openadsdk.c.e;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

/**
 * Controller of a native (feed) video ad: builds its NativeVideoLayout in the container, plays
 * the ad's video in it and turns the player's events (VideoStateListener) and the layout's clicks
 * into what the layout shows and what the ad's listener hears.
 */
public class NativeVideoController extends AppContext implements VideoController, VideoResultCallback {
    public static final String TAG = "CSJ_VIDEO_NativeController";

    public final Context context;
    public final boolean embeddedAd;
    /**
     * Set once in the constructor from embeddedAd. It is passed to every e.O00000Oo call here and
     * to the landing page opened in handleDetailClick.
     */
    public final String tag;
    /**
     * Held weakly, so this controller does not keep the ad's listener reachable. It stays null
     * until a listener is set, and becomes null again when a null one is set.
     */
    public WeakReference<VideoAdListener> playCallback;
    /**
     * Cleared by hideRunnable and otherwise written only through setPendingShow.
     */
    public boolean pendingShow;
    /**
     * Reset to false by each play; shouldShowResult returns false while it is true.
     */
    public boolean resultShown;
    public long playTime;
    public long lastTime;

    // loading that shows too long is hidden again
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            pendingShow = false;
            // The null check lets this runnable run even when no layout is set.
            if (layout != null) {
                layout.hide();
            }
        }
    };

    public NativeVideoController(Context context, ViewGroup container, AdData adData, VideoConfig videoConfig, boolean embeddedAd) {
        this.context = context;
        this.container = container;
        this.adData = adData;
        this.videoConfig = videoConfig;
        this.embeddedAd = embeddedAd;
        this.tag = embeddedAd ? "embeded_ad" : "embeded_ad_landingpage";
        // Inflated with attachToRoot false, so the root joins the container only through
        // layout.attachTo. The layout resource is looked up by name at run time.
        View root = LayoutInflater.from(context).inflate(
                ResourceHelper.getIdentifier(context, "tt_native_video_layout", "layout"), container, false);
        // the player's own controls (the detail opens the landing page); bound before the layout,
        // whose play button keeps the layout's own listener
        new AdController(context, root, adData, videoConfig).callback = this;
        // Built on the same inflated root as the AdController above, with an empty feature set.
        layout = new NativeVideoLayout(context, root, autoPlay, EnumSet.noneOf(Feature.class), adData, videoConfig, embeddedAd);
        layout.setCallback(this);
        // Attached at once so the views show before any play; play attaches again.
        layout.attachTo(container);
        player.addListener(new VideoStateListener(this));
    }

    /**
     * Plays the video unless the traffic tip holds it back (a video not on this device, over
     * mobile data); the tip's tap starts it then.
     */
    @Override
    public boolean play(String url, long position) {
        this.url = url;
        this.startOffset = position;
        // Cleared first, so a new play can show a result page again even if the layout refuses the
        // play below.
        resultShown = false;
        // Only an http: or https: prefix counts as remote, so a null url or a file path gives
        // false.
        boolean remote = url != null && (url.startsWith("http:") || url.startsWith("https:"));
        // When the layout intercepts, progress and container stay as they are, and false tells the
        // caller nothing started. The url and startOffset are still stored for a later start.
        if (!layout.interceptAction(1, new TouchEvent(1), remote)) {
            return false;
        }
        // Progress goes back to zero before the layout is reattached and the new video starts.
        layout.resetProgress();
        layout.attachTo(container);
        playVideo(url, position);
        return true;
    }

    @Override
    public void playVideo(String url, long position) {
        super.playVideo(url, position);
        // The play task runs on the handler after super.playVideo has returned, not inside this
        // call.
        handler.post(new ControllerPlayTask(this));
        e.O00000Oo(context, adData, tag, "feed_play", position);
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void resume() {
        // Play states 5, 6 and 0 restart through play from position 0, so the layout may intercept
        // again and startOffset becomes 0. Any other state resumes the player where it stands.
        if (player.getPlayState() == 5 || player.getPlayState() == 6 || player.getPlayState() == 0) {
            play(url, 0L);
        } else {
            player.start();
        }
    }

    @Override
    public void release() {
        // The pending hide is dropped first so it cannot fire after the stop. The stop itself is
        // queued behind tasks already posted on the handler.
        handler.removeCallbacks(hideRunnable);
        handler.post(new app.video.controller.ControllerStopTask(this));
    }

    @Override
    public boolean isVideoPlaying() {
        return player.isPlaying();
    }

    @Override
    public void setVideoAdListener(VideoAdListener listener) {
        playCallback = listener == null ? null : new WeakReference<>(listener);
    }

    @Override
    public long h() {
        // Returns the last recorded play position, not a fresh read from the player as
        // getPlayPosition does.
        return lastPlayPosition;
    }

    @Override
    public int O0000Oo() {
        // Computed from the stored lastPlayPosition and duration fields, so it follows the same
        // recorded position as h().
        return ProgressUtils.calculatePercent(lastPlayPosition, duration);
    }

    @Override
    public VideoLayout O0000OoO() {
        return layout;
    }

    public void setResultShown(boolean shown) {
        resultShown = shown;
    }

    // the result page stands for the video: the render view goes
    public void showResultPage() {
        // The render view may be null; in that case only the play button is updated.
        if (layout.videoView != null) {
            layout.videoView.setVisibility(View.GONE);
        }
        // Sets the same button state onPauseClick sets after pausing.
        layout.updatePlayButton(true, false);
    }

    public void setSize(int width, int height) {
        layout.setSize(width, height);
    }

    public void reportError(long position, int percent) {
        // Joins errorCode, errorExtra, position and percent with commas: code 1, extra 2, position
        // 5000 and percent 20 give "1,2,5000,20".
        e.O00000Oo(context, adData, tag, "play_error", errorCode + "," + errorExtra + "," + position + "," + percent);
    }

    @Override
    public void handleError(int code, int extra) {
        super.handleError(code, extra);
        // After the base class's handling, a ControllerResultTask is posted to the handler.
        handler.post(new ControllerResultTask(this));
    }

    @Override
    public void onResult(VideoAction action, String message) {
        // The action's ordinal goes through ActionSwitchMap. Any mapped value other than 1, 2 or 3
        // falls to default and does nothing.
        switch (ActionSwitchMap.VIDEO_ACTION_SWITCH[action.ordinal()]) {
            case 1:
                pause();
                break;
            case 2:
                release();
                break;
            case 3:
                // In play state 4 the player continues where it is. In any other state playVideo
                // starts the stored url from startOffset, skipping play's interception and
                // progress reset.
                if (player.getPlayState() == 4) {
                    player.start();
                } else {
                    playVideo(url, startOffset);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSurfaceCreated(VideoLayout layout, SurfaceHolder holder) {
        // The player draws into this holder until onSurfaceDestroyed clears it with null.
        player.setDisplay(holder);
    }

    @Override
    public void onSurfaceChanged(VideoLayout layout, SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void onSurfaceDestroyed(VideoLayout layout, SurfaceHolder holder) {
        player.setDisplay(null);
    }

    @Override
    public void onSurfaceTextureAvailable(VideoLayout layout, SurfaceTexture surfaceTexture) {
        // A new Surface wraps the texture each time it becomes available;
        // onSurfaceTextureDestroyed sets it back to null.
        player.setSurface(new Surface(surfaceTexture));
    }

    @Override
    public void onSurfaceTextureDestroyed(VideoLayout layout, SurfaceTexture surfaceTexture) {
        player.setSurface(null);
    }

    // the play button: pauses a playing video, else plays it
    @Override
    public void handleTitleClick(VideoLayout layout, View view) {
        // The player's live state decides which branch runs, not the look of the button.
        if (player.isPlaying()) {
            onPauseClick(layout, view);
        } else {
            onPlayClick(layout, view);
        }
    }

    @Override
    public void handleDetailClick(VideoLayout layout, View view) {
        // e.O00000Oo gets the position before any pause, and the call happens even when no landing
        // page opens.
        e.O00000Oo(context, adData, tag, "click_detail", getCurrentPosition());
        // the detail is the ad's video landing page
        if (adData != null && !TextUtils.isEmpty(adData.targetUrl)) {
            pause();
            TTVideoLandingPageActivity.O000000o(context, adData, tag);
        }
    }

    // the network changed: over mobile data the traffic tip holds a playing web video back
    public void onNetworkChanged(Context context) {
        boolean remote = url != null && (url.startsWith("http:") || url.startsWith("https:"));
        // A playing video the layout intercepts is paused but keeps its position and progress,
        // unlike in play. A video that is not playing is left alone.
        if (player.isPlaying() && !layout.interceptAction(1, new TouchEvent(1), remote)) {
            player.pause();
        }
    }

    @Override
    public void handlePlayClick(VideoLayout layout, View view) {
        onPlayClick(layout, view);
    }

    // to the end of the video
    @Override
    public void onNextClick(VideoLayout layout, View view) {
        // Seeking to the full duration lands on the video's end.
        player.seekTo(player.getDuration());
    }

    @Override
    public void onPauseClick(VideoLayout layout, View view) {
        pause();
        // Updates the controller's own layout field rather than the layout argument.
        this.layout.updatePlayButton(true, false);
    }

    @Override
    public void onPlayClick(VideoLayout layout, View view) {
        resume();
        // The button switches to the playing state after resume, whichever path resume took.
        this.layout.updatePlayButton(false, true);
    }

    @Override
    public void handleSeekProgress(VideoLayout layout, int progress, boolean fromUser) {
        if (fromUser) {
            // Only user drags seek while the bar moves. A duration of 30000 at progress 40 seeks
            // to 30000 * 40 / 100 = 12000; multiplying before dividing keeps the integer result
            // exact.
            player.seekTo(player.getDuration() * progress / 100);
        }
    }

    @Override
    public void handleSeekStart(VideoLayout layout, int progress) {
        // Remembers the position where the drag began.
        seekStart = getCurrentPosition();
    }

    @Override
    public void handleSeekStop(VideoLayout layout, int progress) {
        // Seeks again on release with the same duration * progress / 100 formula, whether or not
        // the moves came from the user.
        player.seekTo(player.getDuration() * progress / 100);
    }

    public static void setErrorState(NativeVideoController c, int code, int extra) {
        // Stored for reportError, which puts both values in its message.
        c.errorCode = code;
        c.errorExtra = extra;
    }

    // the result page shows once, and only while the layout is there
    public static boolean shouldShowResult(NativeVideoController c, int code, int extra) {
        return !c.resultShown && c.layout != null;
    }

    public static VideoLayout getResultLayout(NativeVideoController c) {
        return c.layout;
    }

    public static AdData getAdModel(NativeVideoController c) {
        return c.adData;
    }

    public static boolean getEmbeddedAd(NativeVideoController c) {
        return c.embeddedAd;
    }

    public static VideoLayout getErrorView(NativeVideoController c) {
        return c.layout;
    }

    public static VideoLayout getErrorHolder(NativeVideoController c) {
        return c.layout;
    }

    public static NativeVideoController getResultCallback(NativeVideoController c) {
        return c;
    }

    public static long getVideoDuration(NativeVideoController c) {
        return c.duration;
    }

    public static WeakReference<VideoAdListener> getPlayCallback(NativeVideoController c) {
        return c.playCallback;
    }

    public static WeakReference<VideoAdListener> getCallbackRef(NativeVideoController c) {
        return c.playCallback;
    }

    public static boolean hasCallback(NativeVideoController c) {
        return c.playCallback != null;
    }

    // the video's size is known: the layout keeps it for its height
    public static void finishPlayback(NativeVideoController c) {
        // When there is no underlying MediaPlayer yet, the layout keeps whatever size it had.
        if (c.player.mediaPlayer != null) {
            c.layout.setRawSize(c.player.mediaPlayer.getVideoWidth(), c.player.mediaPlayer.getVideoHeight());
        }
    }

    /**
     * This and each VideoLayout accessor down to getVideoManager return the same layout field.
     */
    public static VideoLayout getHideManager(NativeVideoController c) {
        return c.layout;
    }

    public static VideoLayout getPauseHolder(NativeVideoController c) {
        return c.layout;
    }

    public static VideoLayout getPauseManager(NativeVideoController c) {
        return c.layout;
    }

    public static VideoLayout getPlayHolder(NativeVideoController c) {
        return c.layout;
    }

    public static VideoLayout getResumeHolder(NativeVideoController c) {
        return c.layout;
    }

    public static VideoLayout getResumeManager(NativeVideoController c) {
        return c.layout;
    }

    public static VideoLayout getBackupHolder(NativeVideoController c) {
        return c.layout;
    }

    public static VideoLayout getBackupManager(NativeVideoController c) {
        return c.layout;
    }

    public static VideoLayout getProgressHolder(NativeVideoController c) {
        return c.layout;
    }

    public static VideoLayout getPlayerHolder(NativeVideoController c) {
        return c.layout;
    }

    public static VideoLayout getResultHolder(NativeVideoController c) {
        return c.layout;
    }

    public static VideoLayout getCardLayout(NativeVideoController c) {
        return c.layout;
    }

    public static VideoLayout getResultManager(NativeVideoController c) {
        return c.layout;
    }

    public static VideoLayout getShowHolder(NativeVideoController c) {
        return c.layout;
    }

    public static VideoLayout getShowManager(NativeVideoController c) {
        return c.layout;
    }

    public static VideoLayout getVideoManager(NativeVideoController c) {
        return c.layout;
    }

    public static AdData getCardAdModel(NativeVideoController c) {
        return c.adData;
    }

    public static boolean getCardEmbeddedAd(NativeVideoController c) {
        return c.embeddedAd;
    }

    public static void setPendingShow(NativeVideoController c, boolean pending) {
        c.pendingShow = pending;
    }

    public static void setPlayTime(NativeVideoController c, long time) {
        c.playTime = time;
    }

    public static long getPosition(NativeVideoController c) {
        // Returns the start offset of the last play, not the current position, which
        // getPlayPosition reads.
        return c.startOffset;
    }

    public static long getDuration(NativeVideoController c) {
        // This and getTotalDuration read the player live, while getVideoDuration returns the
        // stored duration field.
        return c.player.getDuration();
    }

    public static long getPlayPosition(NativeVideoController c) {
        return c.player.getCurrentPosition();
    }

    public static long getTotalDuration(NativeVideoController c) {
        return c.player.getDuration();
    }

    // prepared and not started yet
    public static boolean isVideoPrepared(NativeVideoController c) {
        return c.player.getPlayState() == 2;
    }

    public static void stopProgress(NativeVideoController c) {
        // Removes any queued progressTask from the handler, so no pending progress update runs.
        c.handler.removeCallbacks(c.progressTask);
    }

    // the first frame is there: loading and retry views go
    public static void releaseAll(NativeVideoController c) {
        c.layout.hideLoadingViews();
    }

    public static void refreshProgress(NativeVideoController c) {
        // Pushes the player's live position and duration through updateProgress, then sets the
        // paused button state.
        updateProgress(c, c.player.getCurrentPosition(), c.player.getDuration());
        c.layout.updatePlayButton(true, false);
    }

    public static void setLastTime(NativeVideoController c, long time) {
        c.lastTime = time;
    }

    public static long getLastTime(NativeVideoController c) {
        return c.lastTime;
    }

    /**
     * Each Handler accessor from here to the end returns the same handler, so tasks posted through
     * any of them share one queue.
     */
    public static Handler getHideHandler(NativeVideoController c) {
        return c.handler;
    }

    public static Handler getUiHandler(NativeVideoController c) {
        return c.handler;
    }

    public static Handler getShowHandler(NativeVideoController c) {
        return c.handler;
    }

    public static Handler getMainHandler(NativeVideoController c) {
        return c.handler;
    }

    public static Handler getStopHandler(NativeVideoController c) {
        return c.handler;
    }

    public static Handler getHidePostHandler(NativeVideoController c) {
        return c.handler;
    }

    public static Handler getReleaseHandler(NativeVideoController c) {
        return c.handler;
    }

    public static Handler getPauseHandler(NativeVideoController c) {
        return c.handler;
    }

    public static Handler getFinishHandler(NativeVideoController c) {
        return c.handler;
    }

    public static Handler getShowPostHandler(NativeVideoController c) {
        return c.handler;
    }

    public static Handler getProgressChangeHandler(NativeVideoController c) {
        return c.handler;
    }
}
