/*
 * A stateless no-argument action whose invocation does nothing at all.
 */
package app.ui

internal object EmptyAction : () -> Unit {
    override operator fun invoke() {}
}
