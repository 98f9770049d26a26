/*
 * Declares no members. It is the type returned for registered bus observers.
 */
package app.common.bus

interface BusObserver
