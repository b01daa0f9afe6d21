/*
 * Shared do-nothing callback for parameters that need a () -> Unit.
 */
package ui.component

object NoOpLambda : () -> Unit {

    override fun invoke(
    ) {
        /* no-operation */
    }
}
