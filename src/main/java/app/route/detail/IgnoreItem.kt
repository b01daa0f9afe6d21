/*
 * Filter-state callback that ignores every value passed to it.
 */
package app.route.detail

import ui.component.FilterState

object IgnoreItem : (FilterState) -> Unit {
    override fun invoke(p1: FilterState) {
    }

}
