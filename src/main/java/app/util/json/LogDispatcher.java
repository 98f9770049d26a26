package app.util.json;

import android.util.Log;

/** Writes log entries at or below the configured level (-1 fatal .. 3 debug) to the system log. */
public class LogDispatcher {
    /** The level received from the event stream; null logs everything. */
    public static String configuredLevel;

    public final String defaultModule;

    public LogDispatcher(String defaultModule) {
        this.defaultModule = defaultModule;
    }

    public void log(int level, String message, boolean flagged) {
        log(defaultModule, level, message, flagged);
    }

    public void log(String module, int level, String message, boolean flagged) {
        String configured = configuredLevel;
        if (configured != null) {
            try {
                if (level > Integer.parseInt(configured.trim())) {
                    return;
                }
            } catch (NumberFormatException ignored) {
                // an unreadable level logs everything
            }
        }
        LogEntry entry = new LogEntry.LogEntryBuilder()
                .setLevel(level)
                .setSource(new LogSource(module == null ? defaultModule : module))
                .setMessage(message)
                .build();
        Log.println(level <= 0 ? Log.ERROR : flagged ? Log.WARN : Log.INFO, entry.getSource().getName(), entry.toString());
    }
}
