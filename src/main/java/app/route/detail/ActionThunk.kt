/*
 * Binds a RouteChange to its callback, so invoking the thunk calls callback(item).
 */
package app.route.detail

internal class ActionThunk(
    private val index: Int,
    private val callback: (RouteChange) -> Unit,
    private val item: RouteChange,
) : () -> Unit {
    override fun invoke() {
        callback(item)
    }
}
