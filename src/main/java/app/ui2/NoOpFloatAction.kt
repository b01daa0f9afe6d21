/*
 * A one-Float callback that ignores its argument and does nothing.
 */
package app.ui2

object NoOpFloatAction : (Float) -> Unit {
    override fun invoke(p1: Float) {

    }
}
