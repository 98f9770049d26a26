/*
 * Gson TypeToken whose type is List<String>, holding the result activity's UninstallReceiver that
 * it was created for.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;

import com.dalvevan.cleaner.ui.activitys.VirusResultActivity;

import java.util.List;

public class VirusResultLoader extends TypeToken<List<String>> {
    public final VirusResultActivity.UninstallReceiver receiver;

    public VirusResultLoader(VirusResultActivity.UninstallReceiver uninstallReceiver) {
        this.receiver = uninstallReceiver;
    }
}
