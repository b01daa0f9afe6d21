package app.snapper

import androidx.compose.foundation.gestures.ScrollScope

/**
 * Captures the scope so callers can scroll by delta; returns consumed distance. [phase] names the
 * fling phase that scrolls (0 decay, 1 spring); both scroll alike.
 */
fun ScrollByFunction(scope: ScrollScope, @Suppress("UNUSED_PARAMETER") phase: Int = 0) = { delta: Float -> scope.scrollBy(delta) }
