/*
 * Copies an event's "level" data field into the static LogDispatcher.configuredLevel, which all
 * dispatchers share.
 */
package app.util.json;

public class LevelConfigHandler implements MessageHandler {
    public LevelConfigHandler(LogDispatcher dispatcher) {
        super();
    }

    @Override
    public void handle(EventMessage message) {
        LogDispatcher.configuredLevel = JsonUtil.getString(message.getData(), "level");
    }
}
