/*
 * A composable wrapper that passes its stored content lambda to rememberLifecycleObserver whenever
 * it is composed.
 */
package app.lifecycle

import androidx.compose.runtime.Composable

internal class ContentRecompose(
        private val content: @Composable () -> Unit
) {
    @Composable
    operator fun invoke() {
        rememberLifecycleObserver(content)
    }
}
