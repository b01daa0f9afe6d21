/*
 * A parameterless callback that does nothing when invoked.
 */
package ui.component

object NoOpAction10 : () -> Unit {
    override fun invoke() { }
}
