/*
 * Finds a byte pattern in a byte array in linear time. It first builds a prefix table for the
 * pattern, then scans the source once without backing up.
 */
package app.scan.engine.core;

public class ByteMatcher {
    // Knuth-Morris-Pratt search; returns the first index of pattern in source, or -1
    public static int indexOf(byte[] source, byte[] pattern) {
        // failure[q] is the length of the longest proper prefix of pattern[0..q] that is also its
        // suffix, so for "abab" it is [0,0,1,2].
        int[] failure = new int[pattern.length];
        int k = 0;
        for (int q = 1; q < pattern.length; q++) {
            while (k > 0 && pattern[k] != pattern[q]) {
                k = failure[k - 1];
            }
            if (pattern[k] == pattern[q]) {
                k++;
            }
            failure[q] = k;
        }
        int k2 = 0;
        for (int p = 0; p < source.length; p++) {
            while (k2 > 0 && pattern[k2] != source[p]) {
                k2 = failure[k2 - 1];
            }
            if (pattern[k2] == source[p]) {
                k2++;
            }
            if (k2 == pattern.length) {
                // A match that ends at p starts length-1 bytes earlier: p=5 with length 4 gives 2.
                return (p - pattern.length) + 1;
            }
        }
        return -1;
    }
}
