/*
 * Abstract listener that declares a single step hook for subclasses.
 */
package app.scan.engine.core;

public abstract class ScanListener {
    public abstract void onScanStep();
}
