package app.net.config.state;

import android.app.Application;

/** The view side of a screen: the controller behind it and the network error it shows. */
public interface ControllerProvider {

    Application getController();

    void showNetworkError();
}
