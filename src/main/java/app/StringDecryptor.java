package app;

public final class StringDecryptor {

    // Hidden strings: nothing is decrypted, the text comes back as given.
    public static String decrypt(String s) {
        return s;
    }
}
