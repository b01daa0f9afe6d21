/*
 * A shared no-argument callback whose invocation does nothing at all.
 */
package analytics

internal object EmptyCallback : () -> Unit {

    override fun invoke() {
    }
}
