/*
 * Wraps a single MediaPlayer whose callbacks all land on this object, which tracks an int play
 * state and passes each event first to every registered Listener and then to the one
 * VideoPlayerCallback. play() builds a fresh MediaPlayer and prepares it asynchronously, storing
 * an autostart flag and a start position that onPrepared applies once preparation finishes. While
 * the state is playing, a Runnable reposts itself on a main-looper Handler to report position and
 * duration. reset() and release() tear the MediaPlayer down, and most commands and queries act
 * only in states 2 to 5.
 */
package app.media.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import app.media.event.ErrorEvent;
import app.media.player.error.VideoError;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad video player: one android.media.MediaPlayer, its events handed to the listeners and to
 * the controller's callback on the main thread, with the play position ticked while it plays.
 * Play states: 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 completed, 6 error,
 * 7 released.
 */
public class VideoPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnSeekCompleteListener,
        MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnBufferingUpdateListener {

    /**
     * Delay in milliseconds between progress reports while playing; at 200 that is about five
     * reports a second.
     */
    public static final long PROGRESS_INTERVAL = 200L;

    // the video fills the screen or goes back to its place
    public interface OnFullscreenChangeListener {
        void onFullscreenChanged(boolean isFullscreen);
    }

    /**
     * Multi-subscriber events; in each dispatch below, every Listener added through addListener
     * hears the event before the callback does.
     */
    public interface Listener {
        void onRenderStart(VideoPlayer player, long l);

        void onPrepared(VideoPlayer player);

        void onBufferingUpdate(VideoPlayer player, int i);

        void onBufferEnd(VideoPlayer player, int i);

        void onPaused(VideoPlayer player);

        void onResumed(VideoPlayer player);

        void onCompletion(VideoPlayer player);

        /**
         * Receives the VideoError built in error(), typed here as its PlayerError base.
         */
        void onError(VideoPlayer player, app.media.player.error.PlayerError error);

        void onSeekComplete(VideoPlayer player);

        /**
         * b is true when playback starts or resumes, and false on pause and on completion.
         */
        void onPlayStateChanged(VideoPlayer player, boolean b);

        void onVideoSizeChanged(VideoPlayer player, int width, int height);

        /**
         * percent is the last value stored by onBufferingUpdate, starting at 0.
         */
        void onBufferStart(VideoPlayer player, int what, int extra, int percent);

        void onProgressUpdate(VideoPlayer player, long position, long duration);
    }

    /**
     * Single-subscriber events, set by setCallback; unlike Listener it hears release and seek
     * success, while play-state changes and the final progress report on completion go to
     * listeners only.
     */
    public interface VideoPlayerCallback {
        void onRenderStart(VideoPlayer player, long position);

        void onBufferEnd(VideoPlayer player, int what);

        void onCompletion(VideoPlayer player);

        void onPrepared(VideoPlayer player);

        void onError(VideoPlayer player, VideoError error);

        /**
         * onSeekComplete passes true for success.
         */
        void onSeekCompletion(VideoPlayer player, boolean success);

        void onPause(VideoPlayer player);

        void onResume(VideoPlayer player);

        void onRelease(VideoPlayer player);

        void onVideoSizeChanged(VideoPlayer player, int width, int height);

        /**
         * extra2 receives bufferPercent.
         */
        void onBufferStart(VideoPlayer player, int what, int extra, int extra2);

        void onBufferingUpdate(VideoPlayer player, int percent);

        void onProgressUpdate(VideoPlayer player, long currentPosition, long duration);
    }

    /**
     * Bound to the main looper, so progressTick and its reports run on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Each dispatch iterates a copy, so a listener can add or remove listeners inside its own
     * callback without a ConcurrentModificationException.
     */
    public final List<Listener> listeners = new ArrayList<>();
    public VideoPlayerCallback callback;
    public MediaPlayer mediaPlayer;
    public String url;
    public int playState;
    /**
     * Set by play's autoStart, set by start() before preparation, cleared by pause() when not
     * playing; onPrepared calls start() when it is true.
     */
    public boolean startWhenPrepared;
    /**
     * Position in ms to seek to once prepared; 0 or below means no seek.
     */
    public long seekWhenPrepared;
    /**
     * Makes renderStart fire once per media: whichever comes first, the first start() or
     * MEDIA_INFO_VIDEO_RENDERING_START, sets it, and reset() clears it.
     */
    public boolean renderStarted;
    public int bufferPercent;
    /**
     * Last event handed in through onPlayError.
     */
    public ErrorEvent lastError;

    /**
     * Each run reports to listeners and then the callback and schedules itself again
     * PROGRESS_INTERVAL ms later; the state check ends the chain once playback stops.
     */
    public final Runnable progressTick = new Runnable() {
        @Override
        public void run() {
            if (playState != 3) {
                return;
            }
            long position = getCurrentPosition();
            long duration = getDuration();
            for (Listener l : new ArrayList<>(listeners)) l.onProgressUpdate(VideoPlayer.this, position, duration);
            if (callback != null) callback.onProgressUpdate(VideoPlayer.this, position, duration);
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public void addListener(Listener listener) {
        // Null and duplicate listeners are ignored, so each listener hears each event once.
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void setCallback(VideoPlayerCallback callback) {
        // Replaces any earlier callback; null switches callback dispatch off, as every dispatch
        // checks for null.
        this.callback = callback;
    }

    /**
     * Plays url from position; the same url again only seeks and starts. A player that is not
     * prepared yet is prepared first and starts when ready if autoStart is set.
     */
    public void play(boolean autoStart, long position, String url) {
        // A null or empty url is reported through error(), which sets state 6 and notifies
        // subscribers, while any current MediaPlayer is left as it is.
        if (url == null || url.isEmpty()) {
            error(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO, "no video url");
            return;
        }
        // The same url with prepared media (states 2 to 5) reuses it: play(true, 5000, sameUrl)
        // while paused seeks to 5000 ms and resumes without preparing again; position 0 keeps the
        // current position.
        if (mediaPlayer != null && url.equals(this.url) && playState >= 2 && playState <= 5) {
            if (position > 0) seekTo(position);
            if (autoStart) start();
            return;
        }
        // Any other case releases the old MediaPlayer, stops the tick and returns the state to 0
        // before the new one is built.
        reset();
        this.url = url;
        // Both are applied in onPrepared, after preparation has finished.
        startWhenPrepared = autoStart;
        seekWhenPrepared = position;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        // The state becomes 1 only after setDataSource succeeds; an exception from either call is
        // reported through error() as an IO error.
        try {
            mediaPlayer.setDataSource(url);
            playState = 1;
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // String.valueOf turns a null message into the text "null".
            error(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO, String.valueOf(e.getMessage()));
        }
    }

    public void setDisplay(SurfaceHolder holder) {
        // Ignored with no MediaPlayer or after release(); forwarded in any other state, including
        // while preparing.
        if (mediaPlayer != null && playState != 7) mediaPlayer.setDisplay(holder);
    }

    public void setSurface(Surface surface) {
        if (mediaPlayer != null && playState != 7) mediaPlayer.setSurface(surface);
    }

    public void start() {
        // Without prepared media this only records the wish to play; onPrepared calls start()
        // again once ready.
        if (mediaPlayer == null || playState < 2 || playState > 5) {
            startWhenPrepared = true;
            return;
        }
        // Read before the state becomes 3: only a start from paused (4) counts as a resume, not
        // one from prepared or completed (2, 5).
        boolean resumed = playState == 4;
        mediaPlayer.start();
        playState = 3;
        // On the first start after reset, renderStart fires here unless onInfo has already fired
        // it.
        if (!renderStarted) {
            renderStarted = true;
            renderStart();
        }
        for (Listener l : new ArrayList<>(listeners)) {
            l.onPlayStateChanged(this, true);
            if (resumed) l.onResumed(this);
        }
        if (resumed && callback != null) callback.onResume(this);
        // Removing before posting keeps a single tick chain; two starts in a row would otherwise
        // run two chains and double the report rate.
        handler.removeCallbacks(progressTick);
        handler.post(progressTick);
    }

    public void pause() {
        // With nothing playing there is nothing to pause, but a pending autostart is cancelled, so
        // pausing during preparation keeps playback from starting when ready.
        if (playState != 3) {
            startWhenPrepared = false;
            return;
        }
        mediaPlayer.pause();
        playState = 4;
        handler.removeCallbacks(progressTick);
        for (Listener l : new ArrayList<>(listeners)) {
            l.onPlayStateChanged(this, false);
            l.onPaused(this);
        }
        if (callback != null) callback.onPause(this);
    }

    public void seekTo(long position) {
        // Position is in ms, narrowed to int, so 5000L seeks to 5 s; outside states 2 to 5 the
        // seek is dropped, not deferred.
        if (mediaPlayer != null && playState >= 2 && playState <= 5) mediaPlayer.seekTo((int) position);
    }

    public long getCurrentPosition() {
        // 0 when there is no prepared media, which includes the error and released states.
        return mediaPlayer != null && playState >= 2 && playState <= 5 ? mediaPlayer.getCurrentPosition() : 0L;
    }

    public long getDuration() {
        return mediaPlayer != null && playState >= 2 && playState <= 5 ? mediaPlayer.getDuration() : 0L;
    }

    public int getPlayState() {
        return playState;
    }

    public boolean isPlaying() {
        return playState == 3;
    }

    /**
     * The controller tells the player of a failed play: it stops ticking and keeps the event.
     */
    public void onPlayError(long position, ErrorEvent event) {
        // Unlike error(), this leaves the play state and the subscribers alone; it only stores the
        // event and stops the tick.
        lastError = event;
        handler.removeCallbacks(progressTick);
    }

    public void release() {
        // State 7 is set after reset() has set 0, so setDisplay and setSurface ignore later calls;
        // a later play() still builds a new player, because its reset() sets the state back to 0.
        reset();
        playState = 7;
        if (callback != null) callback.onRelease(this);
    }

    public void reset() {
        // Subscribers are not notified here, and url, startWhenPrepared and seekWhenPrepared stay
        // until the next play() sets them.
        handler.removeCallbacks(progressTick);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playState = 0;
        renderStarted = false;
    }

    public void renderStart() {
        // The position is taken when rendering starts, and is 0 outside states 2 to 5.
        long position = getCurrentPosition();
        for (Listener l : new ArrayList<>(listeners)) l.onRenderStart(this, position);
        if (callback != null) callback.onRenderStart(this, position);
    }

    public void error(int what, int extra, String description) {
        // The state becomes 6 before dispatch, so a listener querying the player sees the error
        // state and a position of 0.
        playState = 6;
        handler.removeCallbacks(progressTick);
        VideoError error = new VideoError(what, extra, description);
        for (Listener l : new ArrayList<>(listeners)) l.onError(this, error);
        if (callback != null) callback.onError(this, error);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Subscribers hear prepared before the pending seek and start run, so a listener can call
        // pause() here to cancel the autostart.
        playState = 2;
        for (Listener l : new ArrayList<>(listeners)) l.onPrepared(this);
        if (callback != null) callback.onPrepared(this);
        // With seekWhenPrepared at 0, playback begins from the start.
        if (seekWhenPrepared > 0) mp.seekTo((int) seekWhenPrepared);
        if (startWhenPrepared) start();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // A completion that follows an error is not reported.
        if (playState == 6) {
            return;
        }
        playState = 5;
        handler.removeCallbacks(progressTick);
        // Read after the state becomes 5, which is still inside 2 to 5, so the final report shows
        // position equal to duration, for example 30000 of 30000.
        long duration = getDuration();
        for (Listener l : new ArrayList<>(listeners)) {
            l.onProgressUpdate(this, duration, duration);
            l.onPlayStateChanged(this, false);
            l.onCompletion(this);
        }
        if (callback != null) callback.onCompletion(this);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled; MediaPlayer then skips onCompletion for it.
        error(what, extra, "what=" + what + ",extra=" + extra);
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Only buffering start and end and the first rendering start are acted on; returning false
        // tells MediaPlayer the info was not handled.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            for (Listener l : new ArrayList<>(listeners)) l.onBufferStart(this, what, extra, bufferPercent);
            if (callback != null) callback.onBufferStart(this, what, extra, bufferPercent);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            for (Listener l : new ArrayList<>(listeners)) l.onBufferEnd(this, what);
            if (callback != null) callback.onBufferEnd(this, what);
        } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && !renderStarted) {
            renderStarted = true;
            renderStart();
        }
        return false;
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        for (Listener l : new ArrayList<>(listeners)) l.onSeekComplete(this);
        if (callback != null) callback.onSeekCompletion(this, true);
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        for (Listener l : new ArrayList<>(listeners)) l.onVideoSizeChanged(this, width, height);
        if (callback != null) callback.onVideoSizeChanged(this, width, height);
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Stored so that a later buffering start can report the last known percent.
        bufferPercent = percent;
        for (Listener l : new ArrayList<>(listeners)) l.onBufferingUpdate(this, percent);
        if (callback != null) callback.onBufferingUpdate(this, percent);
    }
}
