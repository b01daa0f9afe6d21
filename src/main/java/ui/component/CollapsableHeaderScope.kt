package ui.component

/** What a collapsable header's content reads while the scaffold lays it out. */
interface CollapsableHeaderScope {
    /** The header's height now, in px; NaN while its collapsed and expanded heights are measured. */
    val headerHeight: Float

    /** 0 while the header is fully expanded, 1 once it is collapsed. */
    val collapseProgress: Float

    /** Whether the header is fully expanded. */
    val isExpanded: Boolean
}

/** The scope over a [MotionProgressState], whose progress is the header's expand fraction. */
internal class MotionHeaderScope(
    override val headerHeight: Float,
    private val state: MotionProgressState,
) : CollapsableHeaderScope {
    override val collapseProgress: Float get() = 1f - state.progress
    override val isExpanded: Boolean get() = state.progress == 1f
}
