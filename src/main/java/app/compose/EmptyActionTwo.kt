/*
 * Provides one shared no-argument callback that returns without acting.
 */
package app.compose

object EmptyActionTwo : () -> Unit {
    override fun invoke() {}
}
