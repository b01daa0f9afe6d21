/*
 * Shared singleton callback that accepts an ErrorState and discards it.
 */
package app.ui.routeplanner

import app.error.ErrorState

internal object NoOpResultLambda : Function1<ErrorState, Unit> {
    override fun invoke(p1: ErrorState) = Unit
}
