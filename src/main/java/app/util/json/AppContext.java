/*
 * Keeps one shared instance that owns a single LogDispatcher with "app" as its default module.
 */
package app.util.json;

/** Holds the app-wide logger. */
public class AppContext {
    private static final AppContext INSTANCE = new AppContext();

    private final LogDispatcher logger = new LogDispatcher("app");

    public static AppContext getInstance() {
        return INSTANCE;
    }

    public LogDispatcher getLogger() {
        return logger;
    }
}
