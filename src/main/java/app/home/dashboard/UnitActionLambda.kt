/*
 * Parameterless action whose body is empty.
 */
package app.home.dashboard

internal object UnitActionLambda : () -> Unit { override fun invoke() {} }
