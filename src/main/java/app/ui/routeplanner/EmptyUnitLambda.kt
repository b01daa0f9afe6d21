/*
 * Singleton no-argument callback that does nothing and returns Unit.
 */
package app.ui.routeplanner

internal object EmptyUnitLambda : Function0<Unit> {
    override fun invoke() = Unit
}
