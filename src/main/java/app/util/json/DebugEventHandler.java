/*
 * Passes an event's "module" and "message" data fields to the LogDispatcher at level 3, which
 * LogEntry names Debug, with the flag false.
 */
package app.util.json;

public class DebugEventHandler implements MessageHandler {
    public final LogDispatcher target;

    public DebugEventHandler(LogDispatcher target) {
        super();
        this.target = target;
    }

    @Override
    public void handle(EventMessage message) {
        this.target.log(JsonUtil.getString(message.getData(), "module"), 3, JsonUtil.getStringOrEmpty(message.getData(), "message"), false);
    }
}
