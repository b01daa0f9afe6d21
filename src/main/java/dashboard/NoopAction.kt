/*
 * Shared no-argument callback whose invoke does nothing and returns Unit.
 */
package dashboard

object NoopAction : () -> Unit {
    override fun invoke() = Unit
}
