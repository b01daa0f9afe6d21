/*
 * Provides one shared (ErrorState) -> Unit that discards the error it receives.
 */
package app.route.result

import app.error.ErrorState

data object ErrorStateIgnoringLambda : (ErrorState) -> Unit {
    override fun invoke(ignored: ErrorState) {
        // no-op
    }
}
