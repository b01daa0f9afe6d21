/*
 * Supplies a do-nothing handler wherever a (ConnectionItem, Int) callback is required.
 */
package app.home.dashboard

import app.bookmark.db.ConnectionItem

object BlockEvent : (ConnectionItem, Int) -> Unit {
    override fun invoke(item: ConnectionItem, index: Int) {
        // Intentionally ignores both arguments.
    }
}
