/*
 * Declares no fields or methods of its own, so it adds nothing beyond Object.
 */
package app.scan.engine;

public class BaseScanHelper {
}
