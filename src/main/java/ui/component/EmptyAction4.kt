/*
 * A shared no-argument callback for call sites that must react to nothing.
 */
package ui.component

object EmptyAction4 : () -> Unit {
    override fun invoke() {}
}
