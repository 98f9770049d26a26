/*
 * Declares six lifecycle callbacks, from create through destroy, and each one receives a
 * LifecycleOwner.
 */
package app.component

import androidx.lifecycle.LifecycleOwner

interface ComponentLifecycle {
    fun onCreate(owner: LifecycleOwner)

    fun onStart(owner: LifecycleOwner)

    fun onResume(owner: LifecycleOwner)

    fun onPause(owner: LifecycleOwner)

    fun onStop(owner: LifecycleOwner)

    fun onDestroy(owner: LifecycleOwner)
}
