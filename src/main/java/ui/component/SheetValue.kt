package ui.component

/** The resting positions of an expandable sheet: down, half open, and fully open. */
enum class SheetValue {
    Collapsed,
    HalfExpanded,
    Expanded,
}
