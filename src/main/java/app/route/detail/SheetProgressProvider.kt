/*
 * Maps sheet progress above 0.68 onto 0..1; flag 0 counts down and the other branch counts up.
 */
package app.route.detail

import ui.component.ExpandableSheetState

internal class SheetProgressProvider(
    private val expanded: Boolean,
    private val sheetState: ExpandableSheetState,
    private val flag: Int,
) : () -> Float {
    override fun invoke(): Float = when (flag) {
        // Example: progress 0.84 gives 0.16 / 0.32 = 0.5. A collapsed sheet returns 1 here but 0
        // in the other branch.
        0 -> if (expanded) 1f - ((sheetState.currentProgress - 0.68f).coerceIn(0f, 1f) / 0.32f) else 1f
        else -> when {
            !expanded -> 0f
            else -> (sheetState.currentProgress - 0.68f).coerceAtLeast(0f) / 0.32f
        }
    }
}
