/*
 * Holds a token and checks values against it. verify appends the token to two strings, hashes the
 * result and compares it with an expected value. Hashing goes through c.a and falls back to the
 * local MD5 hex encoder if that call throws.
 */
package app.async;

import com.ironsource.sdk.utils.c;

import java.security.MessageDigest;

public final class TokenGenerator {
    public String token;

    public TokenGenerator(String str) {
        this.token = str;
    }

    public final String hash(String str) {
        try {
            return c.a(str);
        } catch (Exception e) {
            e.printStackTrace();
            return md5(str);
        }
    }

    public final boolean verify(String str, String str2, String str3) {
        try {
            // For example, verify("a", "b", s) hashes "ab" followed by the token. Case is ignored,
            // so upper-case and lower-case hex compare equal. A null str3 throws inside the try,
            // and false is returned.
            return str3.equalsIgnoreCase(hash(str + str2 + this.token));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public final String md5(String str) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so input that is not ASCII is hashed in
            // that encoding.
            messageDigest.update(str.getBytes());
            byte[] digest = messageDigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 255 turns a negative byte such as -1 into 255, which gives "ff". A
                // byte of 10 gives "a", which is padded to "0a", so each of the 16 digest bytes
                // yields two characters.
                String hexString = Integer.toHexString(b & 255);
                if (hexString.length() < 2) {
                    hexString = "0" + hexString;
                }
                sb.append(hexString);
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
