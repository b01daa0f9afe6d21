/*
 * Maps each LazyListItemInfo to a SnapperLayoutItemInfo by delegating to its constructor.
 */
package app.snapper

import androidx.compose.foundation.lazy.LazyListItemInfo

object LazyItemInfoMapper : (LazyListItemInfo) -> SnapperLayoutItemInfo by ::SnapperLayoutItemInfo
