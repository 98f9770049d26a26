/*
 * Declares an abstract base that implements TrackerListener without adding members.
 */
package app.tracker

abstract class AbstractEventLogger : TrackerListener
