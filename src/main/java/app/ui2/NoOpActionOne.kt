/*
 * Does nothing when invoked; a placeholder wherever () -> Unit fits.
 */
package app.ui2

private object NoOpActionOne : () -> Unit {
    override operator fun invoke() {}
}
