/*
 * Singleton no-op function value that takes no arguments and returns Unit.
 */
package ui.component

internal object NoOpRunnable : () -> Unit {
	override fun invoke() {}
}
