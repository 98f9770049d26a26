/*
 * Holds a package's name, label, icon and size for the app lists. The tag starts as the label and
 * setTag can replace it.
 */
package apps;

import android.graphics.drawable.Drawable;

public class AppInfo {
    public String packageName;
    public String label;
    public Drawable icon;
    public long size;
    private String tag;

    public AppInfo(String packageName, String label, Drawable icon, long size) {
        this.packageName = packageName;
        this.label = label;
        this.icon = icon;
        this.size = size;
        this.tag = label;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
