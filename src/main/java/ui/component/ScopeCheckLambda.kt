/*
 * A ConnectionItem callback that ignores its argument and does nothing.
 */
package ui.component

import app.bookmark.db.ConnectionItem

object ScopeCheckLambda : Function1<ConnectionItem, Unit> {
    override fun invoke(it: ConnectionItem) {
    }
}
