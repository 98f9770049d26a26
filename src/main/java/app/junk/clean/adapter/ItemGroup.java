/*
 * Plain data holder for a named, expandable group with a timestamp and its child items, each
 * carrying display text, URLs, a time, selection and visibility flags, and an arbitrary payload.
 */
package app.junk.clean.adapter;

import java.util.List;

public class ItemGroup {


    public String name;
    public boolean expanded;
    public long timestamp;

    public List<ItemInfo> children;


    public static class ItemInfo {
        public String title;
        public String url;
        public String subtitle;
        public String iconUrl;
        public long time;

        public boolean selected;
        public boolean visible;

        public Object payload;
    }
}
