package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Registers [onEvent] with the current lifecycle owner for as long as this stays in composition.
 * The newest [onEvent] is called without re-registering; a new owner disposes the old
 * registration before observing the new one.
 */
@Composable
fun rememberLifecycleObserver(onEvent: (LifecycleOwner, Lifecycle.Event) -> Unit) {
    val currentOnEvent by rememberUpdatedState(onEvent)
    val owner by rememberUpdatedState(LocalLifecycleOwner.current)
    DisposableEffect(owner) {
        // The lifecycle is read once when the effect runs.
        val lifecycle = owner.lifecycle
        val observer = LifecycleEventObserver { source, event -> currentOnEvent(source, event) }
        lifecycle.addObserver(observer)
        onDispose { lifecycle.removeObserver(observer) }
    }
}

/**
 * Fires one callback per lifecycle event of the current lifecycle owner, through a
 * [LifecycleEventHandler] that is rebuilt only when a callback instance changes.
 */
@Composable
fun LifecycleEvent(
    onCreate: () -> Unit = NoOpActionOne,
    onStart: () -> Unit = NoOpActionTwo,
    onResume: () -> Unit = NoOpActionThree,
    onPause: () -> Unit = NoOpActionFour,
    onStop: () -> Unit = NoOpActionFive,
    onDestroy: () -> Unit = NoOpActionSix,
    onAny: (Lifecycle.Event) -> Unit = NoOpEventConsumer,
) {
    val handler = remember(onCreate, onStart, onResume, onPause, onStop, onDestroy, onAny) {
        LifecycleEventHandler(onCreate, onStart, onResume, onPause, onStop, onDestroy, onAny)
    }
    rememberLifecycleObserver(handler)
}
