/*
 * A zero-argument callback; calling it has no effect at all.
 */
package app.locality.attention

class NoOpActionFourth : Function0<Unit> {
    override fun invoke() {
    }
}
