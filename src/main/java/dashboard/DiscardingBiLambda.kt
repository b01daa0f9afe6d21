/*
 * Callback for a connection item and index that ignores both arguments.
 */
package dashboard

import app.bookmark.db.ConnectionItem

internal object DiscardingBiLambda : (ConnectionItem, Int) -> Unit {
    override fun invoke(connectionItem: ConnectionItem, index: Int) {
        Unit
    }
}
