/*
 * Shared parameterless action whose invocation does nothing at all.
 */
package app.home.dashboard

internal object NoOpActionLambda : () -> Unit { override fun invoke() {} }
