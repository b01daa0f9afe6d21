/*
 * Empty callback that accepts a ConnectionItem and ignores it.
 */
package app.home.dashboard

import app.bookmark.db.ConnectionItem

internal object IgnoreTooltipLambda : (ConnectionItem) -> Unit { override fun invoke(it: ConnectionItem) {} }
