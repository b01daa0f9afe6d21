/*
 * A no-argument callback whose invocation has no effect at all.
 */
package ui.component

object EmptyCallback2 : Function0<Unit> {
    override fun invoke() {
        // Intentionally empty.
    }
}
