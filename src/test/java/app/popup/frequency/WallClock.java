package app.popup.frequency;

import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.TimeZone;

/**
 * The app reads the wall clock while Robolectric's framework clock (DateUtils.isToday) starts in 1970: moves the
 * framework clock to the wall clock and picks a time zone in which it is the given minute of the day.
 */
public final class WallClock {
    private static TimeZone saved;

    public static void at(int minuteOfDay) {
        long now = System.currentTimeMillis();
        ShadowSystemClock.advanceBy(Duration.ofMillis(Math.max(0, now - ShadowSystem.currentTimeMillis())));
        long offset = (minuteOfDay * 60_000L - now % 86_400_000L) / 60_000L;
        if (offset <= -720) offset += 1440;
        if (offset > 720) offset -= 1440;
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d",
                offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
    }

    public static void restore() {
        if (saved != null) TimeZone.setDefault(saved);
        saved = null;
    }
}
