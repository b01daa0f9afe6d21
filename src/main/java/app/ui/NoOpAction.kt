/*
 * Stateless no-argument action; invoking it has no effect whatsoever.
 */
package app.ui

internal object NoOpAction : () -> Unit {
    override operator fun invoke() {}
}
