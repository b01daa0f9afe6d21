/*
 * Another parameterless action that does nothing when invoked.
 */
package app.home.dashboard

internal object VoidActionLambda : () -> Unit { override fun invoke() {} }
