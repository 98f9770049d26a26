/*
 * Serves as a base type for Application.ActivityLifecycleCallbacks implementations and adds no
 * members of its own.
 */
package app.core

import android.app.Application

abstract class ActivityCallbacksAdapter : Application.ActivityLifecycleCallbacks
