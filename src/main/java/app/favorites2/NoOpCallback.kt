/*
 * Empty zero-argument callback; invoking it has no effect at all.
 */
package app.favorites2

object NoOpCallback : () -> Unit {
    override fun invoke(): Unit {

    }
}
