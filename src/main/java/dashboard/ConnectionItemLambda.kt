/*
 * Default click handler for BookmarkedConnections; it ignores the connection.
 */
package dashboard

import app.bookmark.db.ConnectionItem

internal object ConnectionItemLambda : (ConnectionItem) -> Unit {
    override fun invoke(connection: ConnectionItem) = Unit
}
