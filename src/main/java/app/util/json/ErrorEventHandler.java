/*
 * Passes an event's "module" and "message" data fields to the LogDispatcher at level 0, which
 * LogEntry names Error, with the flag true.
 */
package app.util.json;

public class ErrorEventHandler implements MessageHandler {
    public final LogDispatcher target;

    public ErrorEventHandler(LogDispatcher target) {
        super();
        this.target = target;
    }

    @Override
    public void handle(EventMessage message) {
        this.target.log(JsonUtil.getString(message.getData(), "module"), 0, JsonUtil.getStringOrEmpty(message.getData(), "message"), true);
    }
}
