package app.net.config.state;

import reporting.timer.TimerController;

/** The view side of the splash screen. */
public interface ConfigStateHolder extends ControllerProvider {

    /** The usage timer the splash starts once consent is given. */
    default TimerController getSplashTimer() {
        return new TimerController();
    }
}
