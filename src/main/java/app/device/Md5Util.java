/*
 * Hashes a string with a MessageDigest whose algorithm name is decoded at run time, and renders
 * the digest as text one byte at a time through a 16-entry digit table filled at class load.
 */
package app.device;

import app.core.common.StringDecryptor;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static final String[] hexDigits;

    // Two hex digits for one byte.
    public static String byteToHex(final byte bt) {
        // Java bytes are signed, so adding 256 maps -128..-1 onto 128..255. For example, -1
        // becomes 255, giving indexes 15 and 15, and 58 gives 3 and 10.
        int n = bt;
        if (n < 0) {
            n += 256;
        }
        final int d1 = n / 16;
        final int d2 = n % 16;
        return Md5Util.hexDigits[d1] + Md5Util.hexDigits[d2];
    }

    public static String bytesToHex(final byte[] bytes) {
        final StringBuffer sb = new StringBuffer();
        // The text keeps the digest's byte order, with two table entries per byte.
        for (int i = 0; i < bytes.length; ++i) {
            sb.append(byteToHex(bytes[i]));
        }
        return sb.toString();
    }

    public static String md5(final String message) {
        String hash = null;
        try {
            hash = new String(message);
            final MessageDigest messageDigest = MessageDigest.getInstance(StringDecryptor.decrypt(""));
            // getBytes encodes the message with the platform default charset before hashing.
            final byte[] bs = messageDigest.digest(message.getBytes());
            final String hex = bytesToHex(bs);
            hash = hex;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return hash;
    }

    static {
        // Order matters: byteToHex uses entry n for digit value n, so all 16 entries are required.
        hexDigits = new String[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
    }
}
