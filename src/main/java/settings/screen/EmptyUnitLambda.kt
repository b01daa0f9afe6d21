/*
 * A shared function object that takes no arguments, does nothing and returns Unit.
 */
package settings.screen

object EmptyUnitLambda : () -> Unit {
    override fun invoke(): Unit = Unit
}
