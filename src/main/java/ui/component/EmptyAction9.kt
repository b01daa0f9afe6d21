/*
 * Shared no-argument callback that does nothing when invoked.
 */
package ui.component

public object EmptyAction9: () -> Unit {
    override fun invoke(): Unit {
    }

}
