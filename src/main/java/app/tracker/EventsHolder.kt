/*
 * Declares an empty interface whose only content is an empty companion.
 */
package app.tracker

interface EventsHolder {
  companion object
}
