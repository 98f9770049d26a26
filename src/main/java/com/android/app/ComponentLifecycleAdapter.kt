/*
 * Adapts a ComponentLifecycle to androidx lifecycle callbacks. Once added as an observer to a
 * LifecycleOwner, each annotated method receives one of the six events and forwards it, with the
 * same owner, to the wrapped component.
 */
package com.android.app

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.component.ComponentLifecycle

/** Hands the owner's lifecycle events to the component. */
class ComponentLifecycleAdapter(val component: ComponentLifecycle) : LifecycleObserver {
    /**
     * The annotation, not the method name, decides which event calls each method; ON_ANY is not
     * handled.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate(owner: LifecycleOwner) = component.onCreate(owner)

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(owner: LifecycleOwner) = component.onStart(owner)

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume(owner: LifecycleOwner) = component.onResume(owner)

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause(owner: LifecycleOwner) = component.onPause(owner)

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop(owner: LifecycleOwner) = component.onStop(owner)

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) = component.onDestroy(owner)
}
