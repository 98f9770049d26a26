/*
 * Immutable fetch settings built through ConfigSettingsBuilder; ConfigClient compares
 * fetchInterval, in seconds, with the time since its last fetch.
 */
package app.remote.config.client;

public class ConfigSettings {
    /** Seconds a fetched set of values stays fresh. */
    public final long fetchInterval;

    public ConfigSettings(ConfigSettingsBuilder builder) {
        this.fetchInterval = builder.fetchInterval;
    }

    public static class ConfigSettingsBuilder {
        /**
         * 43200 s is 12 hours. A value of 0 or below makes every fetch go to the server.
         */
        public long fetchInterval = 43200L;

        public ConfigSettingsBuilder setFetchInterval(long seconds) {
            this.fetchInterval = seconds;
            return this;
        }

        public ConfigSettings build() {
            return new ConfigSettings(this);
        }
    }
}
