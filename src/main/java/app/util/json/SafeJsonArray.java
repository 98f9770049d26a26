/*
 * Wraps an org.json JSONArray and locks on that array for most reads and writes, so wrappers
 * sharing one array also share its lock. Reads are lenient: missing or mistyped slots yield empty
 * strings, null or empty wrappers, except get and getInt, which throw. Writers return this for
 * chaining, and object values are stored by reference.
 */
package app.util.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SafeJsonArray {
    public final JSONArray array;

    public SafeJsonArray() {
        this(new JSONArray());
    }

    public SafeJsonArray(String json) throws JSONException {
        this(new JSONArray(json));
    }

    /**
     * The null check makes a bad argument fail here and not on first use.
     */
    public SafeJsonArray(JSONArray array) throws NullPointerException {
        if (array == null) {
            throw new NullPointerException();
        }
        this.array = array;
    }

    public String[] toStringArray() {
        // Holding the lock across sizing and filling keeps the length fixed between them;
        // getString's lock on the same array is reentrant. [1,"a",true] gives {"1","a","true"}.
        synchronized (this.array) {
            String[] strings = new String[this.array.length()];
            for (int i = 0; i < this.array.length(); i++) {
                strings[i] = getString(i);
            }
            return strings;
        }
    }

    public boolean contains(String needle) {
        boolean contains = false;
        synchronized (this.array) {
            for (int i = 0; i < this.array.length(); i++) {
                // Compares the string form of each slot, so needle "5" matches a number 5.
                // getString never yields null here, so a null needle matches nothing.
                if (getString(i).equals(needle)) {
                    contains = true;
                    break;
                }
            }
        }
        return contains;
    }

    public SafeJsonObject[] toObjectArray() {
        SafeJsonObject[] objects;
        synchronized (this.array) {
            objects = new SafeJsonObject[this.array.length()];
            for (int i = 0; i < this.array.length(); i++) {
                // Slots that are not objects become fresh empty wrappers, so the result has one
                // entry per slot.
                objects[i] = getObject(i);
            }
        }
        return objects;
    }

    public int length() {
        return this.array.length();
    }

    public Object get(int position) throws JSONException {
        // Unlike the lenient readers, these throw JSONException for an index out of range or, for
        // getInt, a value that isn't a number.
        return this.array.get(position);
    }

    public int getInt(int position) throws JSONException {
        return this.array.getInt(position);
    }

    public String getString(int position) {
        String optString;
        synchronized (this.array) {
            // org.json returns "" for an index out of range.
            optString = this.array.optString(position);
        }
        return optString;
    }

    public String getStringOrNull(int position) {
        String out = null;
        synchronized (this.array) {
            // isNull is true both for JSON null and for an index out of range, and both give null.
            // A non-string such as 5 becomes "5".
            if (!this.array.isNull(position)) {
                Object obj = this.array.opt(position);
                if (obj instanceof String) {
                    out = (String) obj;
                } else if (obj != null) {
                    out = String.valueOf(obj);
                }
            }
        }
        return out;
    }

    public SafeJsonObject getObject(int position) {
        synchronized (this.array) {
            JSONObject obj = this.array.optJSONObject(position);
            if (obj != null) {
                SafeJsonObject safeJsonObject = new SafeJsonObject(obj);
                return safeJsonObject;
            }
            // The empty wrapper is new and is not placed in the array, so writes to it are lost.
            return new SafeJsonObject();
        }
    }

    public SafeJsonArray addString(String value) {
        synchronized (this.array) {
            this.array.put(value);
        }
        return this;
    }

    public SafeJsonArray addInt(int value) {
        synchronized (this.array) {
            this.array.put(value);
        }
        return this;
    }

    public SafeJsonArray addObject(SafeJsonObject value) {
        synchronized (this.array) {
            // Stores the wrapped JSONObject itself, so later changes through value show up in this
            // array. value must not be null.
            this.array.put(value.getObject());
        }
        return this;
    }

    public JSONArray getArray() {
        return this.array;
    }

    @Override
    public String toString() {
        String jSONArray;
        synchronized (this.array) {
            jSONArray = this.array.toString();
        }
        return jSONArray;
    }
}
