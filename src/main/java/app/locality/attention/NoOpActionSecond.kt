/*
 * A zero-argument callback that performs no work when it is invoked.
 */
package app.locality.attention

class NoOpActionSecond : Function0<Unit> {
    override fun invoke() {
    }
}
