/*
 * A log record holding a level number, source, message and creation time. LogEntryBuilder fills it
 * in, and toString renders it as time, level name, source name and message.
 */
package app.util.json;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogEntry {
    public String message;
    public LogSource source;
    /**
     * SimpleDateFormat keeps mutable state, so this one shared instance is only used while locked
     * in formattedTimestamp.
     */
    public static final SimpleDateFormat DATE_FORMAT;
    public int level;
    public Date timestamp;

    static {
        // Compact form: year, month, day, a literal T, hours, minutes, seconds, milliseconds and a
        // numeric zone offset. Locale.US keeps the digits ASCII.
        DATE_FORMAT = new SimpleDateFormat("yyyyMMdd\'T\'HHmmss.SSSZ", Locale.US);
    }

    public LogEntry() {
        super();
    }

    public String levelName() {
        switch(this.level) {
            case -1: {
                return "Fatal";
            }
            case 0: {
                return "Error";
            }
            case 1: {
                return "Warn";
            }
            case 2: {
                return "Info";
            }
            case 3: {
                return "Debug";
            }
            default: {
                return "UNKNOWN LOG LEVEL";
            }
        }
    }

    public String formattedTimestamp() {
        synchronized(LogEntry.DATE_FORMAT) {
            return LogEntry.DATE_FORMAT.format(this.timestamp);
        }
    }

    public String getMessage() {
        return this.message;
    }

    public LogSource getSource() {
        return this.source;
    }

    @Override
    public String toString() {
        // Needs source to be set, since getName is called on it; level 1 from source "net" with
        // message "ready" gives "<time> Warn/net: ready".
        return this.formattedTimestamp() + " " + this.levelName() + "/" + this.getSource().getName() + ": " + this.getMessage();
    }

    static class LogEntryBuilder {
        public LogEntry entry;

        public LogEntryBuilder() {
            this.entry = new LogEntry();
        }

        public LogEntryBuilder setLevel(int level) {
            this.entry.level = level;
            return this;
        }

        public LogEntryBuilder setSource(LogSource source) {
            this.entry.source = source;
            return this;
        }

        public LogEntryBuilder setMessage(String message) {
            this.entry.message = message;
            return this;
        }

        /**
         * Sets the timestamp to the current time only when it is unset. Each call returns the same
         * entry, so setters used after build still change it.
         */
        public LogEntry build() {
            if(this.entry.timestamp == null) {
                this.entry.timestamp = new Date(System.currentTimeMillis());
            }

            return this.entry;
        }
    }
}
