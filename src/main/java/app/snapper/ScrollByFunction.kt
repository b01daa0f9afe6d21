package app.snapper

import androidx.compose.foundation.gestures.ScrollScope

/**
 * Captures the scope so callers can scroll by delta; returns consumed distance.
 */
private fun ScrollByFunction(scope: ScrollScope) = { delta: Float -> scope.scrollBy(delta) }
