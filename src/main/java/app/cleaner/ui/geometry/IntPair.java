/*
 * Mutable pair of two int values in public fields, with no methods.
 */
package app.cleaner.ui.geometry;

public class IntPair {
    public int first;
    public int second;
}
