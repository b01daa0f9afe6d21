/*
 * A further Boolean callback whose invocation does nothing at all.
 */
package settings.screen

private object IgnoredBooleanSecond : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
