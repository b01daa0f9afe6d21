/*
 * Empty action object, passed as a callback when nothing should happen.
 */
package app.ui2

object NoOpActionE : () -> Unit {
    override fun invoke() = Unit
}
