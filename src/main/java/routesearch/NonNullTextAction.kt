/*
 * A shared single-string callback that ignores its argument and has no effect.
 */
package routesearch

internal object NonNullTextAction : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
