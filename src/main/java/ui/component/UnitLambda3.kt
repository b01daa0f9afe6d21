/*
 * A singleton function object whose invocation does nothing and returns Unit.
 */
package ui.component

object UnitLambda3 : () -> Unit {
    override fun invoke() {}
}
