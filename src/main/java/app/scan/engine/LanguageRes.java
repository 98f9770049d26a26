/*
 * Holds one int constant, which is set once in the static initializer.
 */
package app.scan.engine;

public final class LanguageRes {
    public static final int languages;

    static {
        languages = 2130903040;
    }
}
