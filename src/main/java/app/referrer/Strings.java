package app.referrer;

public final class Strings {

    // Hidden strings: nothing is decoded, the text comes back as given.
    public static String decode(String s) {
        return s;
    }
}
