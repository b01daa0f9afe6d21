/*
 * A no-op block object, usable as an empty no-argument lambda.
 */
package ui.component

private object EmptyBlock : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}
