/*
 * Serves as a DisposableEffect body. It registers a lifecycle observer on the current owner's
 * lifecycle and returns a DisposableEffectHandler built from that lifecycle and observer.
 */
package app.lifecycle

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

internal class LifecycleObserverEffect(
        private val state: State<LifecycleOwner>,
        private val currentAction: State<(Lifecycle.Event) -> Unit>
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The owner is read once, when the effect runs, so a later owner change does not reach
        // this observer.
        val lifecycle = state.value.lifecycle
        // currentAction.value is read at every event, so a newer action stored in that State is
        // used without registering again.
        val observer = LifecycleEventObserver { _, event ->
            currentAction.value.invoke(event)
        }
        lifecycle.addObserver(observer)
        return DisposableEffectHandler(0, lifecycle, observer)
    }
}
