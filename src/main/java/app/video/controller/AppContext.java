/*
 * Holds the state of one playback and the views it drives. The player callback reaches this state
 * through many static accessors, most of which return the same handler, player, layout or
 * controller. playVideo stores the url and offset, shows the layout, arms a loading timeout and
 * posts a PlayTimeTask. Progress, completion, size and render steps then update the fields and the
 * layout. All timer work goes through one main-thread Handler, so removeCallbacks on progressTask
 * cancels a pending timeout before it is re-armed or when playback stops.
 */
package app.video.controller;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import ads.util.Logger2;
import adsdk.core.base.component.video.AdData;
import adsdk.player.api.video.media.engine.view.VideoLayout;
import adsdk.player.api.video.media.engine.view.bind.VideoConfig;
import app.ad.view.click.NativeVideoLayout;
import app.media.player.VideoPlayer;

/**
 * The base video controller: one VideoPlayer in one NativeVideoLayout. The player's callback
 * (PlayerCallbackAdapter) posts its tasks here; loading shows while the video buffers and turns
 * into the retry view when it takes too long.
 */
public class AppContext {
    public static final String TAG = "CSJ_VIDEO_BaseController";
    /**
     * Delay in milliseconds before progressTask runs. Loading that lasts over 10 s therefore
     * switches the layout to its loading views.
     */
    public static final long LOADING_TIMEOUT = 10000L;

    /**
     * Bound to the main looper, so posted tasks touch views on the UI thread whichever thread
     * posts them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final VideoPlayer player = new VideoPlayer();
    /**
     * May be null. Every method here checks it before use, so the fields still update when there
     * is no view.
     */
    public NativeVideoLayout layout;
    public ViewGroup container;
    public AdData adData;
    public VideoConfig videoConfig;
    public String url;
    public long startOffset;
    public boolean autoPlay = true;
    public boolean rewardShowing;

    /**
     * This class writes 0 on stop, 5 on completion and 6 on error.
     */
    public int state;
    public boolean buffering;
    public boolean rendering;
    public boolean renderStarted;
    public long startPosition;
    public long playStartTime;
    public long renderTime;
    public long bufferStartTime;
    public long lastPlayPosition;
    public long duration;
    /**
     * Holds the position from before the latest progress update; updateProgress copies it before
     * overwriting lastPlayPosition.
     */
    public long seekStart;
    public int errorCode;
    public int errorExtra;

    // the video loads too long: the layout offers its retry view
    public final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            // Runs only if it was not removed within LOADING_TIMEOUT of startBufferTimer.
            // stopPlayer and a later startBufferTimer both remove it.
            buffering = false;
            if (layout != null) {
                layout.showLoadingViews();
            }
        }
    };

    public AppContext() {
        // Wired in the constructor, so player callbacks reach this controller before playVideo can
        // start anything.
        player.setCallback(new PlayerCallbackAdapter(this));
    }

    /**
     * Plays url from position in the layout; the loading shows until the first frame.
     */
    public void playVideo(String url, long position) {
        // Stored before the task is posted, because playPending and the start and resume accessors
        // read these fields.
        this.url = url;
        this.startOffset = position;
        if (layout != null) {
            layout.show();
        }
        // Arms the timeout before posting, so the 10 s count starts at the play request.
        startBufferTimer(this);
        // Posting instead of running directly defers the start to a later main-loop turn, after
        // this call returns.
        handler.post(new PlayTimeTask(this));
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public VideoConfig getPlayerModel() {
        return videoConfig;
    }

    /**
     * Cancels a pending timeout and resets the flags and state; the player itself is not called
     * here.
     */
    public void stopPlayer() {
        handler.removeCallbacks(progressTask);
        buffering = false;
        rendering = false;
        state = 0;
    }

    public void handleError(int code, int extra) {
        Logger2.info(TAG, "handleError: " + code + "," + extra);
        // Keeps code and extra for later reads, sets state 6 and clears buffering.
        errorCode = code;
        errorExtra = extra;
        state = 6;
        buffering = false;
    }

    public void prepareRender() {
        if (layout != null) {
            layout.hide();
        }
    }

    // back to the size the host gave the layout
    public void restoreVideoSize() {
        // Skips when videoWidth is 0 or less, leaving the layout's current size unchanged.
        if (layout != null && layout.videoWidth > 0) {
            layout.setSize(layout.videoWidth, layout.videoHeight);
        }
    }

    /**
     * The static getters from here on are plain reads. Several names return the same layout,
     * handler, player or field, so callers choosing by name all get one shared object.
     */
    public static VideoLayout getBufferTimer(AppContext c) {
        return c.layout;
    }

    public static VideoLayout getBufferTimerState(AppContext c) {
        return c.layout;
    }

    public static VideoLayout getBufferTimerHelper(AppContext c) {
        return c.layout;
    }

    public static VideoLayout getProgressTimer(AppContext c) {
        return c.layout;
    }

    public static VideoLayout getProgressTimerState(AppContext c) {
        return c.layout;
    }

    public static VideoLayout getProgressTimerHelper(AppContext c) {
        return c.layout;
    }

    public static VideoLayout getSeekTimer(AppContext c) {
        return c.layout;
    }

    public static VideoLayout getSeekTimerHelper(AppContext c) {
        return c.layout;
    }

    public static VideoLayout getSeekTask(AppContext c) {
        return c.layout;
    }

    public static VideoLayout getSeekTaskHelper(AppContext c) {
        return c.layout;
    }

    public static VideoLayout getDurationTimer(AppContext c) {
        return c.layout;
    }

    public static VideoLayout getDurationTimerHelper(AppContext c) {
        return c.layout;
    }

    public static VideoLayout getLoadingView(AppContext c) {
        return c.layout;
    }

    public static Handler getHandler(AppContext c) {
        return c.handler;
    }

    public static Handler getBufferHandler(AppContext c) {
        return c.handler;
    }

    public static Handler getBufferStartHandler(AppContext c) {
        return c.handler;
    }

    public static Handler getBufferEndHandler(AppContext c) {
        return c.handler;
    }

    public static Handler getErrorHandler(AppContext c) {
        return c.handler;
    }

    public static Handler getErrorPostHandler(AppContext c) {
        return c.handler;
    }

    public static Handler getRenderHandler(AppContext c) {
        return c.handler;
    }

    public static Handler getCompletionHandler(AppContext c) {
        return c.handler;
    }

    public static Handler getPreparedHandler(AppContext c) {
        return c.handler;
    }

    public static Handler getSeekCompleteHandler(AppContext c) {
        return c.handler;
    }

    public static Handler getSeekHandler(AppContext c) {
        return c.handler;
    }

    public static Handler getVideoSizeHandler(AppContext c) {
        return c.handler;
    }

    public static Handler getProgressUpdateHandler(AppContext c) {
        return c.handler;
    }

    public static Handler getProgressHandler(AppContext c) {
        return c.handler;
    }

    public static Runnable getProgressTask(AppContext c) {
        return c.progressTask;
    }

    public static void setBuffering(AppContext c, boolean buffering) {
        c.buffering = buffering;
    }

    /**
     * Removing before posting keeps at most one timeout pending. For example, two calls 3 s apart
     * leave a single task, due 10 s after the second call.
     */
    public static void startBufferTimer(AppContext c) {
        c.bufferStartTime = System.currentTimeMillis();
        c.handler.removeCallbacks(c.progressTask);
        c.handler.postDelayed(c.progressTask, LOADING_TIMEOUT);
    }

    /**
     * The video played to its end: the cover with the ad shows over it.
     */
    public static void runController(AppContext c) {
        // State 5 marks completion. lastPlayPosition jumps to duration so the end is reported even
        // when the last progress update fell short, for example 29800 of 30000 becomes 30000.
        c.state = 5;
        c.lastPlayPosition = c.duration;
        if (c.layout != null) {
            c.layout.showResult(c.adData, true, false);
        }
    }

    /**
     * Each player getter below returns the single player field.
     */
    public static VideoPlayer getPlayer(AppContext c) {
        return c.player;
    }

    public static VideoPlayer getMediaPlayer(AppContext c) {
        return c.player;
    }

    public static VideoPlayer getVideoPlayer(AppContext c) {
        return c.player;
    }

    public static VideoPlayer getStartMedia(AppContext c) {
        return c.player;
    }

    public static VideoPlayer getStartPlayer(AppContext c) {
        return c.player;
    }

    public static VideoPlayer getResumeMedia(AppContext c) {
        return c.player;
    }

    public static VideoPlayer getResumePlayer(AppContext c) {
        return c.player;
    }

    public static VideoPlayer getPendingMedia(AppContext c) {
        return c.player;
    }

    public static VideoPlayer getPendingPlayer(AppContext c) {
        return c.player;
    }

    public static long getStartOffset(AppContext c) {
        return c.startOffset;
    }

    public static long getResumeOffset(AppContext c) {
        return c.startOffset;
    }

    public static String getStartParam(AppContext c) {
        return c.url;
    }

    public static String getResumeParam(AppContext c) {
        return c.url;
    }

    public static void setPlayStartTime(AppContext c, long time) {
        c.playStartTime = time;
    }

    /**
     * These return the controller itself, so callers holding a controller get the same object
     * back.
     */
    public static AppContext getMediaControl(AppContext c) {
        return c;
    }

    public static long getSeekStart(AppContext c) {
        return c.seekStart;
    }

    public static int getSeekState(AppContext c) {
        return c.state;
    }

    public static long getSeekEnd(AppContext c) {
        return c.lastPlayPosition;
    }

    public static void setRenderTime(AppContext c, long time) {
        c.renderTime = time;
    }

    public static AppContext getVideoModel(AppContext c) {
        return c;
    }

    public static AppContext getVideoModelOwner(AppContext c) {
        return c;
    }

    public static AppContext getCompletionTarget(AppContext c) {
        return c;
    }

    public static AppContext getCompletionSink(AppContext c) {
        return c;
    }

    public static AppContext getProgressModel(AppContext c) {
        return c;
    }

    public static AppContext getProgressModelOwner(AppContext c) {
        return c;
    }

    public static AppContext getProgressTarget(AppContext c) {
        return c;
    }

    public static long getLastPlayPosition(AppContext c) {
        return c.lastPlayPosition;
    }

    public static void updateProgress(AppContext c, long position, long duration) {
        // Keeps the previous position: after updates at 1000 and then 1500, seekStart is 1000 and
        // lastPlayPosition is 1500. getSeekStart and getSeekEnd read this pair.
        c.seekStart = c.lastPlayPosition;
        c.lastPlayPosition = position;
        c.duration = duration;
        if (c.layout != null) {
            c.layout.setPlayProgress(true, position, duration);
        }
    }

    public static boolean isRendering(AppContext c) {
        return c.rendering;
    }

    public static void setRendering(AppContext c, boolean rendering) {
        c.rendering = rendering;
    }

    // the first frame is there: the render view shows
    public static void enableRender(AppContext c) {
        if (c.layout != null) {
            c.layout.showVideoView();
        }
    }

    public static boolean isVideoReady(AppContext c) {
        // A null url means playVideo was never called, so the video is not ready whatever the
        // player reports.
        return c.url != null && c.player.getPlayState() != 7;
    }

    public static ViewGroup getVideoContainer(AppContext c) {
        return c.container;
    }

    public static AdData getRewardView(AppContext c) {
        return c.adData;
    }

    public static boolean isRewardShowing(AppContext c) {
        return c.rewardShowing;
    }

    public static void playPending(AppContext c) {
        // Reads the values playVideo stored, so it plays the latest url and offset set before it
        // runs.
        c.player.play(c.autoPlay, c.startOffset, c.url);
    }

    // the video's size is known or changed: the layout takes its aspect
    public static void reloadVideo(AppContext c) {
        // Needs both the layout and the player's mediaPlayer; without them the size change is
        // ignored.
        if (c.layout != null && c.player.mediaPlayer != null) {
            c.layout.setRawSize(c.player.mediaPlayer.getVideoWidth(), c.player.mediaPlayer.getVideoHeight());
            // Sets the raw video size first, then reapplies the stored host size when that size is
            // positive.
            c.restoreVideoSize();
        }
    }

    public static void onVideoNotReady(AppContext c) {
        Logger2.debug(TAG, "video size changed before the video was set");
    }
}
