package tooltip

/**
 * Where a tooltip's pointer sits on its card, pointing at the focused element: at the start,
 * centre or end of the card's top or bottom edge, or none for a card that floats free.
 */
enum class AnchorSide {
    TOP_START,
    TOP_CENTER,
    TOP_END,
    BOTTOM_START,
    BOTTOM_CENTER,
    BOTTOM_END,
    CENTRAL_FLOAT,
}
