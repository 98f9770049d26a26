package app.net.config;

import app.net.config.state.ExtendedControllerProvider;

/** Main screen presenter: bound to the view while the screen lives. */
public class WifiConfigHolder {
    public ExtendedControllerProvider view;

    public void bind(ExtendedControllerProvider view) {
        this.view = view;
    }

    public void release() {
        view = null;
    }
}
