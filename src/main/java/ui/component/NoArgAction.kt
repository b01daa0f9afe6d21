/*
 * Do-nothing no-argument callback, reused through its shared instance.
 */
package ui.component

class NoArgAction : () -> Unit {

    companion object {
        val instance: NoArgAction = NoArgAction()
    }

    override fun invoke() = Unit
}
