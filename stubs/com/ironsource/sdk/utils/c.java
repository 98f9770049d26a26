// Stand-in for the ironSource SDK: hex MD5 digest of a string.
package com.ironsource.sdk.utils;

import java.security.MessageDigest;

public class c {
    public static String a(String text) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
            sb.append(String.format("%02x", b & 255));
        }
        return sb.toString();
    }
}
