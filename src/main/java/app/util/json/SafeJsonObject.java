/*
 * Wraps an org.json JSONObject and locks on that object around nearly every read and write, so
 * wrappers over the same object share one lock. Typed getters come in three kinds: strict forms
 * that throw JSONException, lenient forms with a default, zero, empty or null fallback, and
 * wrapper forms for nested objects and arrays. Nested wrappers share the underlying values, so
 * writes through them change this object. Putters return this for chaining.
 */
package app.util.json;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SafeJsonObject {
    public final JSONObject object;

    public SafeJsonObject() {
        this(new JSONObject());
    }

    public SafeJsonObject(String json) throws JSONException {
        this(new JSONObject(json));
    }

    /**
     * Rejecting null here lets every method use object without a check.
     */
    public SafeJsonObject(JSONObject object) throws NullPointerException {
        if (object == null) {
            throw new NullPointerException();
        }
        this.object = object;
    }

    public SafeJsonObject(Map<?, ?> map) {
        this(new JSONObject(map));
    }

    /**
     * Copies each value by reference and overwrites existing keys, so nested objects and arrays
     * end up shared. A null other does nothing. The lock on other is released before the lock on
     * this is taken.
     */
    public void putAll(SafeJsonObject other) {
        if (other != null) {
            // The snapshot is taken under other's lock and written under this lock, so the two
            // locks are never held together and concurrent a.putAll(b) and b.putAll(a) cannot
            // deadlock. The LinkedHashMap keeps other's key order for the writes.
            Map<String, Object> copy = new LinkedHashMap<>();
            synchronized (other.object) {
                Iterator<String> iterator = other.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    copy.put(key, other.object.opt(key));
                }
            }
            synchronized (this.object) {
                for (Map.Entry<String, Object> entry : copy.entrySet()) {
                    try {
                        // A value that put rejects is skipped, and the remaining keys are still
                        // copied.
                        this.object.put(entry.getKey(), entry.getValue());
                    } catch (JSONException e) {
                    }
                }
            }
        }
    }

    public int length() {
        return this.object.length();
    }

    public final Iterator<String> keys() {
        return this.object.keys();
    }

    public boolean hasKey(String key) {
        boolean contains = false;
        // A linear scan for an exact match. key must not be null, since equals is called on it.
        synchronized (this.object) {
            Iterator<String> it = keys();
            while (it.hasNext()) {
                if (key.equals(it.next())) {
                    contains = true;
                    break;
                }
            }
        }
        return contains;
    }

    public SafeJsonObject putString(String key, String value) throws JSONException {
        synchronized (this.object) {
            this.object.put(key, value);
        }
        return this;
    }

    public SafeJsonObject putInt(String key, int value) throws JSONException {
        synchronized (this.object) {
            this.object.put(key, value);
        }
        return this;
    }

    public SafeJsonObject putLong(String key, long value) throws JSONException {
        synchronized (this.object) {
            this.object.put(key, value);
        }
        return this;
    }

    public SafeJsonObject putDouble(String key, double value) throws JSONException {
        synchronized (this.object) {
            this.object.put(key, value);
        }
        return this;
    }

    public SafeJsonObject putBoolean(String key, boolean value) throws JSONException {
        synchronized (this.object) {
            this.object.put(key, value);
        }
        return this;
    }

    public SafeJsonObject putObject(String key, SafeJsonObject value) throws JSONException {
        synchronized (this.object) {
            // Stores value's JSONObject itself, so later changes through either wrapper show in
            // both. value must not be null.
            this.object.put(key, value.getObject());
        }
        return this;
    }

    public SafeJsonObject putArray(String key, SafeJsonArray value) throws JSONException {
        synchronized (this.object) {
            // As with putObject, the array is shared, not copied.
            this.object.put(key, value.getArray());
        }
        return this;
    }

    public boolean putIfAbsent(String key, int value) throws JSONException {
        boolean put = false;
        synchronized (this.object) {
            // has is true for any present key, including one holding JSON null, so such a key is
            // left as it is. The check and the insert run under one lock, so of two racing callers
            // only one gets true.
            if (!this.object.has(key)) {
                this.object.put(key, value);
                put = true;
            }
        }
        return put;
    }

    public void remove(String key) {
        synchronized (this.object) {
            this.object.remove(key);
        }
    }

    public void removeKeys(String[] keys) {
        synchronized (this.object) {
            // Keys that are absent are ignored. A null keys array throws.
            for (String remove : keys) {
                this.object.remove(remove);
            }
        }
    }

    public void retainKeys(SafeJsonArray keepKeys) {
        synchronized (this.object) {
            Iterator<String> it = keys();
            while (it.hasNext()) {
                // keepKeys compares string forms, so a key stays only if some entry of keepKeys
                // reads as the same text. Removal through the key iterator is what deletes entries
                // from object.
                if (!keepKeys.contains(it.next())) {
                    it.remove();
                }
            }
        }
    }

    public void removeEmptyValues() {
        synchronized (this.object) {
            Iterator<String> it = keys();
            while (it.hasNext()) {
                // getValue maps both JSON null and missing keys to null. Those, empty arrays,
                // empty objects and the empty string are all dropped, so
                // {"a":"","b":[],"c":{},"d":null,"e":0} keeps only "e".
                Object value = getValue(it.next());
                if (value == null || (((value instanceof JSONArray) && ((JSONArray) value).length() == 0) || (((value instanceof JSONObject) && ((JSONObject) value).length() == 0) || value.equals("")))) {
                    it.remove();
                }
            }
        }
    }

    public boolean isEmpty() {
        return length() == 0;
    }

    public Object getValue(String key) {
        synchronized (this.object) {
            // isNull covers both a missing key and an explicit JSON null, so callers cannot tell
            // them apart.
            if (this.object.isNull(key)) {
                return null;
            }
            Object opt = this.object.opt(key);
            return opt;
        }
    }

    public JSONObject getObject() {
        return this.object;
    }

    public String getString(String key) throws JSONException {
        String string;
        synchronized (this.object) {
            // Throws JSONException when the key is missing.
            string = this.object.getString(key);
        }
        return string;
    }

    public String getStringOrEmpty(String key) {
        String optString;
        synchronized (this.object) {
            // Yields "" when the key is missing.
            optString = this.object.optString(key);
        }
        return optString;
    }

    public String getStringOrNull(String key) {
        String out = null;
        synchronized (this.object) {
            // Missing keys and JSON null give null. Other non-strings go through String.valueOf,
            // so 5 gives "5".
            if (!this.object.isNull(key)) {
                Object obj = this.object.opt(key);
                if (obj instanceof String) {
                    out = (String) obj;
                } else if (obj != null) {
                    out = String.valueOf(obj);
                }
            }
        }
        return out;
    }

    public int getInt(String key) throws JSONException {
        int i;
        synchronized (this.object) {
            // These strict getters throw JSONException when the key is missing or the value cannot
            // be read as a number.
            i = this.object.getInt(key);
        }
        return i;
    }

    public long getLong(String key) throws JSONException {
        long j;
        synchronized (this.object) {
            j = this.object.getLong(key);
        }
        return j;
    }

    public double getDouble(String key) {
        double optDouble;
        synchronized (this.object) {
            // optDouble yields NaN for a missing or non-numeric value; getDoubleOr lets the caller
            // choose the fallback.
            optDouble = this.object.optDouble(key);
        }
        return optDouble;
    }

    public boolean getBoolean(String key) {
        boolean optBoolean;
        synchronized (this.object) {
            // Gives false when the key is missing or the value is not a boolean.
            optBoolean = this.object.optBoolean(key);
        }
        return optBoolean;
    }

    public boolean getBooleanOr(String key, boolean defaultValue) {
        boolean optBoolean;
        synchronized (this.object) {
            optBoolean = this.object.optBoolean(key, defaultValue);
        }
        return optBoolean;
    }

    public Boolean getBooleanOrNull(String key) {
        Boolean valueOf;
        synchronized (this.object) {
            try {
                // getBoolean throws for a missing key or a non-boolean value. That case becomes
                // null, so callers can tell "absent" apart from false.
                valueOf = Boolean.valueOf(this.object.getBoolean(key));
            } catch (JSONException e) {
                return null;
            }
        }
        return valueOf;
    }

    public int getIntOr(String key, int defaultValue) {
        int optInt;
        synchronized (this.object) {
            optInt = this.object.optInt(key, defaultValue);
        }
        return optInt;
    }

    public long getLongOr(String key, long defaultValue) {
        long optLong;
        synchronized (this.object) {
            optLong = this.object.optLong(key, defaultValue);
        }
        return optLong;
    }

    public double getDoubleOr(String key, double defaultValue) {
        double optDouble;
        synchronized (this.object) {
            optDouble = this.object.optDouble(key, defaultValue);
        }
        return optDouble;
    }

    public Map<String, String> toStringMap() {
        // HashMap keeps no key order. Values go through getStringOrEmpty, so numbers become their
        // text and nested objects their JSON text.
        Map<String, String> map = new HashMap<>();
        synchronized (this.object) {
            Iterator<String> it = keys();
            while (it.hasNext()) {
                String key = it.next();
                map.put(key, getStringOrEmpty(key));
            }
        }
        return map;
    }

    public int getIntOrZero(String key) {
        int optInt;
        synchronized (this.object) {
            // Gives 0 when the key is missing or the value is not a number.
            optInt = this.object.optInt(key);
        }
        return optInt;
    }

    public Integer getIntOrNull(String key) {
        Integer valueOf;
        synchronized (this.object) {
            try {
                // A missing key, or a value that cannot be read as an int, gives null instead of
                // throwing.
                valueOf = Integer.valueOf(this.object.getInt(key));
            } catch (JSONException e) {
                return null;
            }
        }
        return valueOf;
    }

    public SafeJsonObject getObjectOrNull(String key) {
        synchronized (this.object) {
            // The wrapper shares the nested JSONObject, so writes through it change this object. A
            // missing or non-object value gives null.
            JSONObject obj = this.object.optJSONObject(key);
            if (obj != null) {
                SafeJsonObject safeJsonObject = new SafeJsonObject(obj);
                return safeJsonObject;
            }
            return null;
        }
    }

    public SafeJsonArray getArrayOrNull(String key) {
        synchronized (this.object) {
            JSONArray array = this.object.optJSONArray(key);
            if (array != null) {
                SafeJsonArray safeJsonArray = new SafeJsonArray(array);
                return safeJsonArray;
            }
            return null;
        }
    }

    public SafeJsonObject getObjectOrEmpty(String key) {
        synchronized (this.object) {
            JSONObject obj = this.object.optJSONObject(key);
            if (obj != null) {
                SafeJsonObject safeJsonObject = new SafeJsonObject(obj);
                return safeJsonObject;
            }
            // A fresh empty wrapper that is not stored under key, so writes to it do not reach
            // this object.
            return new SafeJsonObject();
        }
    }

    public SafeJsonArray getArrayOrEmpty(String key) {
        synchronized (this.object) {
            JSONArray array = this.object.optJSONArray(key);
            if (array != null) {
                SafeJsonArray safeJsonArray = new SafeJsonArray(array);
                return safeJsonArray;
            }
            // As in getObjectOrEmpty, the empty array is detached from this object.
            return new SafeJsonArray();
        }
    }

    public SafeJsonArray getArray(String key) throws JSONException {
        SafeJsonArray safeJsonArray;
        synchronized (this.object) {
            // Throws JSONException if the key is missing or its value is not an array. The wrapper
            // shares that array.
            safeJsonArray = new SafeJsonArray(this.object.getJSONArray(key));
        }
        return safeJsonArray;
    }

    @Override
    public String toString() {
        String jSONObject;
        synchronized (this.object) {
            jSONObject = this.object.toString();
        }
        return jSONObject;
    }
}
