/*
 * Another Boolean callback that ignores its argument and returns Unit.
 */
package settings.screen

private object IgnoredBooleanAlt : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
