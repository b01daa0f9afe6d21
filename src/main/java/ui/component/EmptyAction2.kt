/*
 * Zero-argument callback that does nothing, for slots needing a () -> Unit.
 */
package ui.component

internal object EmptyAction2 : Function0<Unit> {
    override fun invoke() {
    }
}
