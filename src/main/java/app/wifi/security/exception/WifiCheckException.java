/*
 * Declares a checked exception type with only a no-argument constructor.
 */
package app.wifi.security.exception;

public class WifiCheckException extends Exception {

    public WifiCheckException() {
    }

}
