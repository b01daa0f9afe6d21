/*
 * No-op callback for a ConnectionItem that leaves the item and all state untouched.
 */
package ui.component

import app.bookmark.db.ConnectionItem

object IgnoreConnectionItemLambda : Function1<ConnectionItem, Unit> {
            override fun invoke(item: ConnectionItem) {
                // Intentionally does nothing.
            }
        }
