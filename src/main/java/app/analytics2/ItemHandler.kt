/*
 * Takes a ConnectionItem as a callback and ignores it without reading it.
 */
package app.analytics2

import app.bookmark.db.ConnectionItem

object ItemHandler : (ConnectionItem) -> Unit {
    override fun invoke(item: ConnectionItem) {}
}
