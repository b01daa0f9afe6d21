package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Runs the callbacks on the lifecycle events of the current lifecycle owner, through a
 * [LifecycleEventHandler], while this composable is in the composition; the latest callbacks are
 * used.
 */
@Composable
fun LifecycleEvent(
    onCreate: () -> Unit = {},
    onStart: () -> Unit = {},
    onResume: () -> Unit = {},
    onPause: () -> Unit = {},
    onStop: () -> Unit = {},
    onDestroy: () -> Unit = {},
    onAny: (Lifecycle.Event) -> Unit = {},
) {
    val owner = LocalLifecycleOwner.current
    val create by rememberUpdatedState(onCreate)
    val start by rememberUpdatedState(onStart)
    val resume by rememberUpdatedState(onResume)
    val pause by rememberUpdatedState(onPause)
    val stop by rememberUpdatedState(onStop)
    val destroy by rememberUpdatedState(onDestroy)
    val any by rememberUpdatedState(onAny)
    DisposableEffect(owner) {
        val handler = LifecycleEventHandler({ create() }, { start() }, { resume() }, { pause() }, { stop() }, { destroy() }, { any(it) })
        val observer = LifecycleEventObserver { source, event -> handler(source, event) }
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}
