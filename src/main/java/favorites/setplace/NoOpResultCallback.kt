/*
 * Singleton ErrorState callback whose invoke ignores its argument.
 */
package favorites.setplace

import app.error.ErrorState

object NoOpResultCallback : (ErrorState) -> Unit {
    override fun invoke(it: ErrorState) {
    }
}
