/*
 * Gson TypeToken whose type is List<String>, created with a reference to the virus scan activity
 * that builds it.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;

import com.dalvevan.cleaner.ui.activitys.VirusScanActivity;

import java.util.List;

public class VirusScanLoader extends TypeToken<List<String>> {
    public final VirusScanActivity activity;

    public VirusScanLoader(VirusScanActivity virusScanActivity) {
        this.activity = virusScanActivity;
    }
}
