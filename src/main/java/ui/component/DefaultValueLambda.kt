/*
 * Provides a shared no-argument lambda that does nothing when invoked.
 */
package ui.component

private object DefaultValueLambda : () -> Unit {

    override fun invoke() {

    }
}
