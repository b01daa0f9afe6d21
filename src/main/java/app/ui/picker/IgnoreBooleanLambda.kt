/*
 * A no-op handler that takes a Boolean and discards it.
 */
package app.ui.picker

val IgnoreBooleanLambda: (Boolean) -> Unit = { _ -> }
