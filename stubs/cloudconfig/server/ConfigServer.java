// Stand-in for the remote config server: answers from a local settings file on this machine.
package cloudconfig.server;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ConfigServer {
    /** System property naming the settings file; default cloud_config.json in the app's files dir. */
    public static final String SETTING = "cloudconfig.settings";

    /** Reads the JSON object of key to value; a missing or broken file fails the fetch. */
    public static Map<String, String> fetch(Context context) throws IOException {
        String path = System.getProperty(SETTING);
        File file = path != null ? new File(path) : new File(context.getFilesDir(), "cloud_config.json");
        if (!file.isFile()) {
            throw new IOException("no config settings at " + file);
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                values.put(key, String.valueOf(json.get(key)));
            }
            return values;
        } catch (org.json.JSONException e) {
            throw new IOException(e);
        }
    }
}
