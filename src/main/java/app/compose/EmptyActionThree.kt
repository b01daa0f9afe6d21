/*
 * Provides one shared no-argument callback whose body is empty.
 */
package app.compose

object EmptyActionThree : () -> Unit {
    override fun invoke() {}
}
