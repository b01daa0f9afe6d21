package app.route.detail

import ui.component.ExpandableSheetState as BottomSheetState2

internal suspend fun ConditionalLoadJob(
  collapseState: BottomSheetState2,
) {
  // Half-expands while the sheet is animating; otherwise it collapses.
  if (collapseState.isAnimating)
    collapseState.halfExpand() else collapseState.collapse()
}
