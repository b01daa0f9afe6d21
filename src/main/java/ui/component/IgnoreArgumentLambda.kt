/*
 * Provides a shared ConnectionItem callback that ignores its argument and does nothing.
 */
package ui.component

import app.bookmark.db.ConnectionItem

private object IgnoreArgumentLambda : (ConnectionItem) -> Unit {

    override fun invoke(connectionItem: ConnectionItem) {

    }
}
