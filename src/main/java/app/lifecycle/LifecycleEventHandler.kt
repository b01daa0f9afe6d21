/*
 * Turns a lifecycle event into a call to the single callback that matches it. It is typed as a
 * function of owner and event, so it can be passed wherever such a listener is expected.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal class LifecycleEventHandler(
        private val onCreate: () -> Unit,
        private val onStart: () -> Unit,
        private val onResume: () -> Unit,
        private val onPause: () -> Unit,
        private val onStop: () -> Unit,
        private val onDestroy: () -> Unit,
        private val onAny: (Lifecycle.Event) -> Unit
) : (LifecycleOwner, Lifecycle.Event) -> Unit {

    override fun invoke(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Only the event decides the branch, and each event triggers exactly one callback.
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate()
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            // ON_ANY is the only branch that passes the event along; every other branch calls its
            // callback with no argument.
            Lifecycle.Event.ON_ANY -> onAny(event)
        }
    }
}
