/*
 * Reports how many section elements the route node holds; both flag branches return that same
 * size.
 */
package app.route.detail

internal class RouteSectionCountProvider(
    private val state: RouteTreeNode,
    private val flag: Int,
) : () -> Int {
    override fun invoke(): Int = when (flag) {
        0 -> state.sectionElements.size
        else -> state.sectionElements.size
    }
}
