/*
 * A no-argument callback object whose invoke does nothing when called.
 */
package app.analytics2

object ClearAction : () -> Unit {
    override fun invoke() {}
}
