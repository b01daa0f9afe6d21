/*
 * A shared no-argument callback that does nothing, used as a default.
 */
package notifications.aida

internal object EmptyAction : () -> Unit {
    override fun invoke() {}
}
