/*
 * Zero-argument function object whose invocation has no effect at all.
 */
package app.ui.announcement

object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
