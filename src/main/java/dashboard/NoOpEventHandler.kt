/*
 * Takes a connection item, ignores it and returns Unit.
 */
package dashboard

import app.bookmark.db.ConnectionItem

object NoOpEventHandler : Function1<ConnectionItem, Unit> {
    override fun invoke(p1: ConnectionItem) = Unit
}
