package adsdk.core.base.common.util.text;

/** Hidden strings of the SDK: handed back as they are. */
public class Strings {
    public static String of(String s) {
        return s;
    }
}
