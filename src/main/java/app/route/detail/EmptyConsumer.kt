/*
 * A function object that takes a RouteChange and ignores it.
 */
package app.route.detail

object EmptyConsumer : Function1<RouteChange, Unit> {
    override fun invoke(it: RouteChange) {
    }
}
