/*
 * Holds three style resource ids from R.style as int constants.
 */
package app.referrer;

public final class StyleRes {
    public static final int DialogAnimBottom = R.style.DialogAnimBottom;
    public static final int dialog = R.style.dialog;
    public static final int privacy_dialog = R.style.privacy_dialog;
}
