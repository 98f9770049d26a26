/*
 * Gson TypeToken subclass whose type is List<String>, used by VirusScanAnimatorListener to parse a
 * stored JSON array of package names.
 */
package app.ui.listeners;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ScanListLoader extends TypeToken<List<String>> {
    public final VirusScanAnimatorListener listener;

    public ScanListLoader(VirusScanAnimatorListener virusScanAnimatorListener) {
        this.listener = virusScanAnimatorListener;
    }
}
