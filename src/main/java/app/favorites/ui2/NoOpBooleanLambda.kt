/*
 * Supplies a Boolean callback that ignores its argument.
 */
package app.favorites.ui2

object NoOpBooleanLambda : (Boolean) -> Unit {
    override fun invoke(
        value: Boolean,
    ) {
        // Do nothing
    }
}
