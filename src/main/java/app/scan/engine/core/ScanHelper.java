/*
 * Helpers that build scan input: result items from requested keys, a letter-and-digit rotation,
 * and an API key read from the app's manifest meta-data. buildDeviceKey rotates a fixed id forward
 * and shiftChars rotates back, so the two undo each other on lowercase letters and digits.
 */
package app.scan.engine.core;

import app.scan.engine.BaseScanHelper;
import app.scan.engine.model.ScanResultItem;
import helper.StringBuilderHelper;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ScanHelper extends BaseScanHelper {
    /**
     * Only the key "device_id" produces an item, and that item holds the device key. Other keys
     * are skipped, an item with a null or empty value is dropped, and each repeated "device_id"
     * adds another item.
     */
    public static List<ScanResultItem> buildScanItems(Context context, List<String> keys) {
        ScanResultItem file;
        ArrayList<ScanResultItem> items = new ArrayList<>();
        for (String key : keys) {
            if (!key.equals("device_id")) {
                file = null;
            } else {
                file = new ScanResultItem("");
                file.setValue(buildDeviceKey(context));
            }
            if (!(file == null || file.getValue() == null || file.getValue().isEmpty())) {
                items.add(file);
            }
        }
        return items;
    }

    // Lowercases and shifts letters and digits back by two, wrapping around
    public static String shiftChars(String data) {
        // Input is lowercased before shifting, so "Cd1" becomes "ab9": c and d drop by two, and 1
        // wraps to 9.
        String lower = data.toLowerCase();
        StringBuffer sb = new StringBuffer();
        int length = lower.length();
        for (int i = 0; i < length; i++) {
            char c = lower.charAt(i);
            if (c < 'a' || c > 'z') {
                if (c < '0' || c > '9') {
                    sb.append(c);
                } else if (c >= '0' && c <= '1') {
                    // 0 and 1 wrap to 8 and 9 by adding eight.
                    sb.append((char) (c + '\b'));
                } else if (c < '2' || c > '9') {
                    sb.append(c);
                } else {
                    sb.append((char) (c - 2));
                }
            } else if (c >= 'a' && c <= 'b') {
                // a and b wrap to y and z by adding 24.
                sb.append((char) (c + 24));
            } else if (c < 'c' || c > 'z') {
                sb.append(c);
            } else {
                sb.append((char) (c - 2));
            }
        }
        return sb.toString();
    }

    public static String readApiKey(Context context) {
        try {
            // Flag 128 is PackageManager.GET_META_DATA, which metaData needs in order to be
            // filled; getString returns null when the key is absent.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData.getString("com.trustlook.ApiKey");
        } catch (PackageManager.NameNotFoundException e) {
            StringBuilder sb = StringBuilderHelper.newBuilder("Failed to load meta-data, NameNotFound: ");
            sb.append(e.getMessage());
            Log.e("", sb.toString());
            return "";
        } catch (NullPointerException e) {
            StringBuilder sb = StringBuilderHelper.newBuilder("Failed to load meta-data, NullPointer: ");
            sb.append(e.getMessage());
            Log.e("", sb.toString());
            return "";
        }
    }

    // Shifts letters and digits of a fixed id forward by two, wrapping around
    public static String buildDeviceKey(Context context) {
        // The input is fixed, so every call returns "33333333": each 1 moves up by two.
        String data = "11111111".toLowerCase();
        StringBuffer sb = new StringBuffer();
        int length = data.length();
        for (int i = 0; i < length; i++) {
            char c = data.charAt(i);
            if (c < 'a' || c > 'z') {
                if (c < '0' || c > '9') {
                    sb.append(c);
                } else if (c < '0' || c > '7') {
                    // 8 and 9 wrap to 0 and 1.
                    sb.append((char) (c - '\b'));
                } else {
                    sb.append((char) (c + 2));
                }
            } else if (c < 'a' || c > 'x') {
                // y and z wrap to a and b.
                sb.append((char) (c - 24));
            } else {
                sb.append((char) (c + 2));
            }
        }
        return sb.toString();
    }
}
