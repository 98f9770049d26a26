package app.playable.callback;

/**
 * Log of a playable page: static log lines go to the set sink; each instance keeps the time the
 * page last answered the host's check call.
 */
public class PlayableLogger {
    public static ad.sdk.lib.ads.playable.log.PlayableLogger sink;

    public long lastAnswerTime;

    public static void log(String tag, String msg) {
        if (sink != null) sink.debug(tag, msg);
    }

    public void recordTime(long time) {
        lastAnswerTime = time;
    }
}
