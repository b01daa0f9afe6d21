/*
 * Does nothing when invoked; it stands in for a no-argument callback.
 */
package analytics

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
