/*
 * A shared Boolean callback that accepts its value and discards it.
 */
package settings.screen

private object IgnoredBoolean : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
