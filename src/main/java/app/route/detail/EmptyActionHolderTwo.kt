/*
 * A second do-nothing zero-argument function object, with the same empty behavior as
 * EmptyActionHolder.
 */
package app.route.detail

object EmptyActionHolderTwo : Function0<Unit> {
    override fun invoke() {
    }
}
