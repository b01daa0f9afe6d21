/*
 * Parameterless callback object; invoking it does no work at all.
 */
package ui.component

internal object NoOpCallback2 : () -> Unit {
	override fun invoke() {}
}
