package app.cleaner.core;

/** Hidden-string lookup of the clean screens: decodes nothing, hands the text back as it is. */
public final class StringCodec {
    public static String decode(String text) {
        return text;
    }
}
