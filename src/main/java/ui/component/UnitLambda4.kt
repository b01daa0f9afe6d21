/*
 * A shared callback object that does nothing when invoked.
 */
package ui.component

internal object UnitLambda4 : () -> Unit {

    override fun invoke() {
    }
}
