/*
 * Zero-argument callback that does nothing when invoked.
 */
package smex

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
