/*
 * Connection-item callback that does nothing with the item it receives.
 */
package dashboard

import app.bookmark.db.ConnectionItem

internal object NoOpLambda : (ConnectionItem) -> Unit {
    override fun invoke(it: ConnectionItem) {
        Unit
    }
}
