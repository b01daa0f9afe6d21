/*
 * A shared no-argument callback that does nothing when invoked.
 */
package settings.screen

private object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
