package app.util.json;

/** The module a log entry comes from. */
public class LogSource {
    public final String name;

    public LogSource(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
