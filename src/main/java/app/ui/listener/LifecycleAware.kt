package app.ui.listener

/**
 * Implemented by view holders that react to start and stop events of their host.
 */
interface LifecycleAware {

    /**
     * Called on the host's start event; pairs with onStop on stop.
     */
    fun onStart()

    fun onStop()
}
