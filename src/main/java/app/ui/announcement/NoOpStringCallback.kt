/*
 * One-string-argument function object that discards its argument and does nothing.
 */
package app.ui.announcement

object NoOpStringCallback : (String) -> Unit {
    override fun invoke(it: String) {}
}
