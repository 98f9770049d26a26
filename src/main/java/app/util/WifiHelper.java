/*
 * Lazily creates one shared WifiHelper that holds the WifiManager system service; release clears
 * both the manager and the instance, so the next getInstance call builds a new one.
 */
package app.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import app.referrer.Strings;

import java.util.Comparator;

public class WifiHelper {
    public static WifiHelper instance;
    public WifiManager wifiManager;
    /**
     * Orders scan results strongest first: -40 against -70 gives -30, so -40 sorts first.
     */
    public Comparator scanComparator = (Comparator<ScanResult>) (scan1, scan2) -> -(scan1.level - scan2.level);

    public static WifiHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (WifiHelper.class) {
                // Checked again inside the lock so that two racing threads cannot both construct
                // an instance.
                if (instance == null) instance = new WifiHelper(context);
            }
        }
        return instance;
    }

    public WifiHelper(Context context) {
        // Uses whichever context is passed on the first call.
        wifiManager = (WifiManager) context.getSystemService(Strings.decode(""));
    }

    public void release() {
        this.wifiManager = null;
        this.instance = null;
    }

}
