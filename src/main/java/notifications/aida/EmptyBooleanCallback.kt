/*
 * A shared Boolean callback that ignores its argument, used as a default.
 */
package notifications.aida

internal object EmptyBooleanCallback : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}
