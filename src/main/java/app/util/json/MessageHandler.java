package app.util.json;

/** Handles one event message. */
public interface MessageHandler {
    void handle(EventMessage message);
}
