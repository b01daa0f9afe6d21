/*
 * Reads an expandable sheet's live state and returns the one value picked by an integer kind,
 * boxed as Any, so each caller must cast to the Boolean or Float its kind yields. Kinds 6 and 7
 * turn the raw drag offset into 0 to 1 fractions for the collapsed-to-half and half-to-expanded
 * stretches, kind 14 rescales a small offset, and the rest return flags or progress read straight
 * from the state. Kinds 3, 13 and any value outside 0 to 14 all run the same full-progress check.
 */
package app.home.dashboard

import app.compose.util.mapRange
import ui.component.ExpandableSheetState
import ui.component.SheetValue

// Evaluates one of several sheet state queries, selected by [kind].
internal class SheetStateLambda(
    private val state: ExpandableSheetState,
    private val kind: Int,
) : () -> Any {
    /**
     * Evaluated on every call, so each result reflects the sheet at that moment.
     */
    override fun invoke(): Any = when (kind) {
        0 -> state.isAnimating
        1 -> state.offset > 0.5f
        2 -> state.anchoredDraggableState.progress
        3 -> state.currentProgress == 1f
        4 -> state.isVisible
        5 -> state.anchoredDraggableState.progress
        // Fraction of the way from Collapsed to HalfExpanded; with Collapsed at 800, HalfExpanded
        // at 400 and offset 600, (600 - 800) / (400 - 800) gives 0.5, and a NaN offset yields 0.
        6 -> {
            val v = state.anchoredDraggableState.offset
            if (v.isNaN()) 0f else {
                val s = state.anchoredDraggableState
                val a = s.anchors.positionOf(SheetValue.Collapsed)
                val b = s.anchors.positionOf(SheetValue.HalfExpanded)
                ((v - a) / (b - a)).coerceIn(0f, 1f)
            }
        }
        // Fraction of the way from HalfExpanded to Expanded; with HalfExpanded at 400, Expanded at
        // 0 and offset 100, (100 - 400) / (0 - 400) gives 0.75, clamped to 0..1.
        7 -> {
            val v = state.anchoredDraggableState.offset
            if (v.isNaN()) 0f else {
                val s = state.anchoredDraggableState
                val a = s.anchors.positionOf(SheetValue.Expanded)
                val b = s.anchors.positionOf(SheetValue.HalfExpanded)
                ((v - b) / (a - b)).coerceIn(0f, 1f)
            }
        }
        8 -> state.anchoredDraggableState.currentValue == SheetValue.Collapsed
        9 -> state.anchoredDraggableState.currentValue == SheetValue.Expanded
        10 -> state.anchoredDraggableState.currentValue == SheetValue.HalfExpanded
        // True only while progress lies strictly between 0 and 1, that is, mid-transition.
        11 -> state.anchoredDraggableState.progress.let {
            it != 0f && it != 1f
        }
        12 -> state.isAllowedToConsumeScroll()
        13 -> state.currentProgress == 1f
        // Offsets above 0.1 are clamped first, so every larger offset maps exactly as 0.1 does.
        14 -> mapRange(state.offset.coerceIn(0f, .1f), 0f..0.1f, 0f..1f)
        else -> state.currentProgress == 1f
    }
}
