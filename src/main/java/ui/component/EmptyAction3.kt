/*
 * A no-op action object, usable wherever a no-argument callback is required.
 */
package ui.component

private object EmptyAction3 : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
