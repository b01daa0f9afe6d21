/*
 * Accepts a boolean value and deliberately does nothing with it.
 */
package settings.screen

private object BooleanNoOpHandler : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {}
}
