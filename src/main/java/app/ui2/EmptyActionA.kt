/*
 * Stateless zero-argument callback that does nothing; one shared instance serves callers.
 */
package app.ui2

object EmptyActionA : () -> Unit {
    override fun invoke() = Unit
}
