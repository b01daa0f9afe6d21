/*
 * Does nothing; serves wherever a () -> Unit action is required.
 */
package app.departure

internal object EmptyAction : () -> Unit {
    override fun invoke() {
        // Intentionally empty
    }
}
