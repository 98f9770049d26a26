/*
 * One shared instance stores the agreements_read flag through PrefsHelper and writes debug logs
 * under the ConfigStore tag. getFactory returns that same instance.
 */
package app.hook.config;

import app.popup.frequency.PrefsHelper;
import app.util.LogUtils;

/**
 * Records that both agreement pages have been opened.
 */
public class ConfigStore {
    public static final ConfigStore holder = new ConfigStore();

    public ConfigStore getFactory() {
        return this;
    }

    public void storeBoolean(boolean value) {
        PrefsHelper.getInstance().putBoolean("agreements_read", value);
    }

    public void logMessage(String message) {
        LogUtils.debug("ConfigStore", message);
    }
}
