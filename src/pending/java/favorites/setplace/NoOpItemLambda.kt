/*
 * Accepts a ReloadEvent and ignores it, so no reload reaction runs.
 */
package favorites.setplace

import reload.ReloadEvent

object NoOpItemLambda : (ReloadEvent) -> Unit {
    override fun invoke(p: ReloadEvent) {
    }
}
