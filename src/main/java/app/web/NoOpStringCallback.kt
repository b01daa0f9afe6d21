/*
 * A shared String callback that ignores its argument, used as a default.
 */
package app.web

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(url: String) {}
}
