/*
 * A do-nothing zero-argument function object, for callbacks that must exist but do nothing.
 */
package app.route.detail

object EmptyActionHolder : Function0<Unit> {
    override fun invoke() {
    }
}
