/*
 * A shared no-argument action that does nothing, used as a default.
 */
package app.web

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
