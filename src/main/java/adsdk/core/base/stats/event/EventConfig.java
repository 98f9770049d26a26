package adsdk.core.base.stats.event;

public class EventConfig {
    /** The app fields every uploaded batch carries. */
    public interface AppInfo {
        String getPackageName();
    }

    /** How many events a batch holds and how often it is sent. */
    public static class Policy {
        public final int batchSize;
        public final long intervalMs;

        public Policy(int batchSize, long intervalMs) {
            this.batchSize = batchSize;
            this.intervalMs = intervalMs;
        }

        public static Policy forEvents() {
            return new Policy(20, 60_000L);
        }

        public static Policy forStats() {
            return new Policy(50, 300_000L);
        }
    }
}
