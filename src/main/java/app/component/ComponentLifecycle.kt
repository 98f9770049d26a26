package app.component

import androidx.lifecycle.LifecycleOwner as O0000Ooo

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
