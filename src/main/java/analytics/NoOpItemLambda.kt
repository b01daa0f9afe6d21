/*
 * A shared ErrorState callback that ignores its argument and does nothing.
 */
package analytics

import app.error.ErrorState

internal object NoOpItemLambda : (ErrorState) -> Unit {

    override fun invoke(it: ErrorState) {
    }
}
