package app.boost.speed

/** Token of the lock screen's delayed post, so it can be removed on its own. */
class EmptyCallback
