/*
 * Declares a singleton no-argument function that does nothing when invoked.
 */
package ui.component

object ConstantResultFunction : () -> Unit {
    override fun invoke() {}
}
