/*
 * No-op trigger: calling it returns immediately without any side effects.
 */
package app.favorites2

object NoOpTrigger : () -> Unit {
    override fun invoke(): Unit {

    }
}
