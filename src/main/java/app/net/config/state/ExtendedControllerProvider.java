package app.net.config.state;

/** The view side of the main screen. */
public interface ExtendedControllerProvider extends ControllerProvider {
}
