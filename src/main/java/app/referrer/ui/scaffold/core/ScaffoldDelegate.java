package app.referrer.ui.scaffold.core;

public class ScaffoldDelegate {

    /** Options an activity sets up before its layout is inflated. */
    public static class Config {
    }
}
