/*
 * Holds seven lifecycle callbacks and, when invoked during composition, hands them unchanged to
 * LifecycleEvent. This lets the set be built once and reused as a composable value.
 */
package app.lifecycle

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle

internal class LifecycleEventHandlerContent(
        private val onCreate: () -> Unit,
        private val onStart: () -> Unit,
        private val onResume: () -> Unit,
        private val onPause: () -> Unit,
        private val onStop: () -> Unit,
        private val onDestroy: () -> Unit,
        private val onAny: (Lifecycle.Event) -> Unit
) {
    @Composable
    operator fun invoke() {
        // The arguments are named, so each callback binds by name and not by position.
        LifecycleEvent(
                onCreate = onCreate,
                onStart = onStart,
                onResume = onResume,
                onPause = onPause,
                onStop = onStop,
                onDestroy = onDestroy,
                onAny = onAny
        )
    }
}
