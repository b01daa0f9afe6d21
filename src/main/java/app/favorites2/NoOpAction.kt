/*
 * Zero-argument action that does nothing when invoked, used as an empty callback.
 */
package app.favorites2

object NoOpAction : () -> Unit {
    override fun invoke(): Unit {

    }
}
