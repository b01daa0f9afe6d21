/*
 * Shared singleton callback that accepts a query string and ignores it.
 */
package app.ui.routeplanner

internal object NoOpQueryLambda : Function1<String, Unit> {
    override fun invoke(p1: String) = Unit
}
