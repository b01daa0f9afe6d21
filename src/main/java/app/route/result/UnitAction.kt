/*
 * Supplies a shared no-argument callback whose invocation does nothing.
 */
package app.route.result

object UnitAction : () -> Unit {
    override fun invoke() {
        // No action
    }
}
