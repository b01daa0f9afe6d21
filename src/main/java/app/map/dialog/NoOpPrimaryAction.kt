/*
 * Does nothing; show uses it as the default primary action.
 */
package app.map.dialog

internal object NoOpPrimaryAction : () -> Unit {
    override fun invoke() {}
}
