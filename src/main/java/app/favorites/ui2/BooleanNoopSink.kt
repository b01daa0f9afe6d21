/*
 * Boolean callback that ignores its value and does nothing.
 */
package app.favorites.ui2

internal object BooleanNoopSink : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
