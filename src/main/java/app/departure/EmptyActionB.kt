/*
 * Shared no-argument callback object whose invocation has no effect.
 */
package app.departure

internal object EmptyActionB : () -> Unit {
    override fun invoke() = Unit
}
