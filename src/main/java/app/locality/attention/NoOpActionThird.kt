/*
 * A zero-argument callback whose body is empty, so invoking it does nothing.
 */
package app.locality.attention

class NoOpActionThird : Function0<Unit> {
    override fun invoke() {
    }
}
