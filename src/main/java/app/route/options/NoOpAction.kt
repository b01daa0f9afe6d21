/*
 * Shared callback that does nothing when invoked.
 */
package app.route.options

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
