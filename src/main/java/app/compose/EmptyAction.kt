/*
 * Provides one shared no-argument callback that does nothing when called.
 */
package app.compose

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
