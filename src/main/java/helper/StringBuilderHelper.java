/*
 * Returns a new StringBuilder seeded with text; null text throws NullPointerException.
 */
package helper;

public final class StringBuilderHelper {
    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
