package app.util.crypto.cipher;

public class ConfigCipher {

    // Hidden strings: nothing is decrypted, the text comes back as given.
    public String decrypt(String text, String key) {
        return text;
    }
}
