/*
 * Callback that ignores the given RouteChange and does nothing.
 */
package app.route.detail

private object NoopOneArgLambda3 : (RouteChange) -> Unit {
    override fun invoke(p1: RouteChange) {
        // Noop
    }
}
