/*
 * A callback object whose invocation does nothing, usable wherever a no-argument action is
 * required.
 */
package app.ui2

object NoOpActionA : () -> Unit {

    override fun invoke() {
    }
}
