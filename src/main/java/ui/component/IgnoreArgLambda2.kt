/*
 * A ConnectionItem callback that ignores the item and does nothing.
 */
package ui.component

import app.bookmark.db.ConnectionItem

private object IgnoreArgLambda2 : (ConnectionItem) -> Unit {
    override fun invoke(it: ConnectionItem) {
    }
}
