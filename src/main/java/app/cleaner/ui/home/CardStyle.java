/*
 * Interface with no members, usable only as a type that classes implement.
 */
package app.cleaner.ui.home;

public interface CardStyle {
}
