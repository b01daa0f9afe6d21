/*
 * Takes a connection item and an index, ignoring both.
 */
package dashboard

import app.bookmark.db.ConnectionItem

object NoOpInfoCallback : Function2<ConnectionItem, Int, Unit> {
    override fun invoke(p1: ConnectionItem, p2: Int) = Unit
}
