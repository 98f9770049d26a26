/*
 * Reads a test parameter and a host list from a string holding a JSON array of name/value objects.
 * parseParams flattens that array into a name-to-value map. The constructor then takes
 * auto_test_param directly and parses the auto_test_hosts value as a nested JSON array of hosts.
 */
package ad.reward.sdk.core.view;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AutoTestConfig {
    public List<String> autoTestHosts = new ArrayList();
    public String autoTestParam = "";

    /**
     * A missing auto_test_param sets the field to null, replacing its empty default. A missing or
     * malformed auto_test_hosts makes new JSONArray throw, and the initial empty host list is
     * kept.
     */
    public AutoTestConfig(String encryptedJson) {
        Map<String, Object> jsonMap = (Map) (TextUtils.isEmpty(encryptedJson) ? new HashMap() : parseParams(encryptedJson));
        try {
            this.autoTestParam = (String) jsonMap.get("auto_test_param");
            JSONArray hosts = new JSONArray((String) jsonMap.get("auto_test_hosts"));
            this.autoTestHosts = new ArrayList();
            for (int i = 0; i < hosts.length(); i++) {
                String host = hosts.optString(i);
                this.autoTestHosts.add(host);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getAutoTestParam() {
        return this.autoTestParam;
    }

    public List<String> getAutoTestHosts() {
        return this.autoTestHosts;
    }

    /**
     * Any failure, including an array element that is not an object, returns an empty map. A
     * repeated name keeps its last value.
     */
    public static final HashMap<String, Object> parseParams(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return new HashMap();
        }
        HashMap<String, Object> map = new HashMap();
        try {
            JSONArray ja = new JSONArray(jsonString);
            for (int i = 0; i < ja.length(); i++) {
                JSONObject jo = ja.optJSONObject(i);
                map.put(jo.optString("name"), jo.optString("value"));
            }
            return map;
        } catch (Exception e) {
            return new HashMap();
        }
    }
}
