/*
 * Does nothing; show uses it as the default secondary action.
 */
package app.map.dialog

internal object NoOpSecondaryAction : () -> Unit {
    override fun invoke() {}
}
