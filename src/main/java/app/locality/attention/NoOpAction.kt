/*
 * A zero-argument callback whose invocation does nothing and returns Unit.
 */
package app.locality.attention

class NoOpAction : Function0<Unit> {
    override fun invoke() {
    }
}
