package app.ui.snackbar

/**
 * Where a vertically swiped item rests: at its start, pulled down to the bottom anchor, or (for
 * the snackbar) swiped up past its full height and gone.
 */
enum class SwipeState { Initial, Bottom, Disabled }
