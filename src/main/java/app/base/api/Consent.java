/*
 * Empty marker interface that declares no methods for its implementers.
 */
package app.base.api;

public interface Consent {
}
