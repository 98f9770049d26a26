package app.common.util.file;

import app.context.ContextHolder;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * Reads a JSON file from the app's assets.
 */
public class JsonKeys {

    /** The file's text, or null when there is no context or no such asset. */
    public static String readJson(String fileName) {
        Context context = ContextHolder.Companion.getAppContext();
        if (context == null) {
            return null;
        }
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (Exception e) {
            return null;
        }
    }
}
