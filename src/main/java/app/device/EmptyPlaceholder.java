/*
 * Holds no state. It only serves as the parameter type of the UiThread constructor, which
 * SingletonHolder calls with null.
 */
package app.device;

public class EmptyPlaceholder {
}
