/*
 * Builds a key by joining two decoded parts with the digit run 1 to 6, and also keeps a static
 * prefix cut from an MD5 hex digest. getPrefix and getSuffix decode their strings again on every
 * call.
 */
package app.device;

import app.core.common.StringDecryptor;

public class KeyHelper {

    public static final String prefix;

    public static String suffix = StringDecryptor.decrypt("");

    public static String getPrefix() {
        return new StringBuffer().append(StringDecryptor.decrypt("")).toString();
    }

    public static String getSuffix() {
        return new StringBuffer().append(StringDecryptor.decrypt("")).toString();
    }

    public static String buildKey() {
        final StringBuffer keyBuffer = new StringBuffer();
        keyBuffer.append(getPrefix());
        keyBuffer.append(getSuffix());
        // digitSequence(6) appends "123456".
        keyBuffer.append(digitSequence(6));
        return keyBuffer.toString();
    }

    // "123...count"
    public static String digitSequence(final int count) {
        final StringBuffer digitsBuffer = new StringBuffer();
        // Numbers are appended in decimal, so count 12 gives "123456789101112", while zero or a
        // negative count gives an empty string.
        for (int digit = 1; digit <= count; ++digit) {
            digitsBuffer.append(digit);
        }
        return digitsBuffer.toString();
    }

    static {
        // Keeps the characters at indexes 8 through 23 of the digest string that md5 returns.
        prefix = Md5Util.md5(StringDecryptor.decrypt("")).substring(8, 24);
    }
}
