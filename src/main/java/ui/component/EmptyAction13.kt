/*
 * A no-argument callback that does nothing when invoked.
 */
package ui.component

object EmptyAction13 : Function0<Unit> {
    override fun invoke() {
        // Intentionally empty.
    }
}
