/*
 * No-argument function object whose invocation has no effect.
 */
package ui.component

internal object NoOpAction8 : () -> Unit {
	override fun invoke() {}
}
