/*
 * Accepts a Boolean and does nothing with it, as a shared empty callback.
 */
package app.home.dashboard

internal object BooleanLambda : (Boolean) -> Unit { override fun invoke(it: Boolean) {} }
