/*
 * A Boolean callback whose invoke ignores its argument and does nothing.
 */
package ui.component

internal object NoOpBooleanCallback : (Boolean) -> Unit {
	override fun invoke(enabled: Boolean) {
	}
}
