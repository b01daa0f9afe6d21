package app.route.detail

import ui.component.ExpandableSheetState as BottomSheetState2

internal suspend fun ConditionalLoadJob(
  collapseState: BottomSheetState2,
) {
  // Half-expands a collapsed sheet; otherwise it collapses.
  if (!collapseState.isVisible)
    collapseState.halfExpand() else collapseState.collapse()
}
