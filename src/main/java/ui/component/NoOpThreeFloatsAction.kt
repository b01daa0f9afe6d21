/*
 * Accepts three floats, ignores them, and does nothing when invoked.
 */
package ui.component

object NoOpThreeFloatsAction : Function3<Float, Float, Float, Unit> {
    override fun invoke(x: Float, y: Float, z: Float) {
        // Intentionally empty.
    }
}
