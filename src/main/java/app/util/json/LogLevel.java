/*
 * Pairs a numeric level with a flag and sends text to the logger held by the AppContext singleton.
 * MessageBuilder gathers text in pieces before handing it to one LogLevel. The numbers match
 * LogEntry's names: 0 Error, 1 Warn, 2 Info, 3 Debug.
 */
package app.util.json;

public class LogLevel {
    static class MessageBuilder {
        public StringBuilder buffer;

        public MessageBuilder() {
            this.buffer = new StringBuilder();
        }

        public MessageBuilder append(String text) {
            this.buffer.append(text);
            return this;
        }

        /**
         * A null value is written as the text "null" instead of throwing.
         */
        public MessageBuilder appendObject(Object value) {
            if(value != null) {
                this.buffer.append(value.toString());
            }
            else {
                this.buffer.append("null");
            }

            return this;
        }

        public MessageBuilder appendInt(int value) {
            this.buffer.append(value);
            return this;
        }

        /**
         * Sends everything appended so far; the buffer is not cleared, so a second call repeats
         * the earlier text.
         */
        public void log(LogLevel level) {
            LogLevel.log(level, this.buffer.toString());
        }
    }

    public final boolean flagged;
    public final int level;
    public static LogLevel debugFlagged;
    public static LogLevel info;
    public static LogLevel infoFlagged;
    public static LogLevel warn;
    public static LogLevel warnFlagged;
    public static LogLevel error;
    public static LogLevel errorFlagged;

    static {
        new LogLevel(3, false);
        LogLevel.debugFlagged = new LogLevel(3, true);
        LogLevel.info = new LogLevel(2, false);
        LogLevel.infoFlagged = new LogLevel(2, true);
        LogLevel.warn = new LogLevel(1, false);
        LogLevel.warnFlagged = new LogLevel(1, true);
        LogLevel.error = new LogLevel(0, false);
        LogLevel.errorFlagged = new LogLevel(0, true);
    }

    public LogLevel(int level, boolean flagged) {
        super();
        this.level = level;
        this.flagged = flagged;
    }

    public static void log(LogLevel level, String message) {
        level.log(message);
    }

    public final void log(String message) {
        // The logger is looked up on each call, so no logger reference is held here.
        AppContext.getInstance().getLogger().log(this.level, message, this.flagged);
    }
}
