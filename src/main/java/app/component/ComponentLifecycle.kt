package app.component

import O00000o0.O0000oO0.O0000Ooo

/**
 * Implementers must define all six callbacks; none has a default body.
 */
interface ComponentLifecycle {
    fun onCreate(owner: O0000Ooo)

    fun onStart(owner: O0000Ooo)

    fun onResume(owner: O0000Ooo)

    fun onPause(owner: O0000Ooo)

    fun onStop(owner: O0000Ooo)

    fun onDestroy(owner: O0000Ooo)
}
