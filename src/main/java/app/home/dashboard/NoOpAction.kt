/*
 * A shared no-argument lambda that does nothing, usable as a default callback.
 */
package app.home.dashboard

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
