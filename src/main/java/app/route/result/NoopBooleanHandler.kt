/*
 * Shared one-argument callback that ignores the Boolean it is given.
 */
package app.route.result

object NoopBooleanHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean): Unit {
    }
}
