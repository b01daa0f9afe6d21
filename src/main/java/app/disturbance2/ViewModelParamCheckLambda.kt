/*
 * Singleton ErrorState callback that discards the state it receives.
 */
package app.disturbance2

import app.error.ErrorState

object ViewModelParamCheckLambda : (ErrorState) -> Unit {
    override fun invoke(error: ErrorState) {
    }
}
