package app.ids;

import app.util.crypto.cipher.ConfigCipher;

public final class StringDecoder {
    public static final ConfigCipher decoder = new ConfigCipher();

    // Decodes an obfuscated string with the fixed key.
    public static String decode(String p) {
        // Every call passes this one key; callers cannot supply another.
        return decoder.decrypt(p, "f87ae8dbe27eee545ec63741fc15397c");
    }

}
