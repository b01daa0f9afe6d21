/*
 * A shared no-argument callback that does nothing, used as a default.
 */
package app.web

internal object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
