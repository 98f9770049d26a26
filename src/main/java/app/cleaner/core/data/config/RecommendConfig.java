package app.cleaner.core.data.config;

import app.popup.frequency.TimeStore;

/** Last-run times of the features the result page may recommend next. */
public final class RecommendConfig {
    public static long getOrNull() {
        return TimeStore.getInstance().getCpuTime();
    }

    public static long getFirst() {
        return TimeStore.getInstance().getAppTime();
    }

    public static long getSecond() {
        return TimeStore.getInstance().getDataTime();
    }
}
