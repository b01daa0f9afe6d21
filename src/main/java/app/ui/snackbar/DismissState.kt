package app.ui.snackbar

/**
 * Where a horizontally swiped item rests: at its start, pushed off to the left or right, or
 * (for the snackbar) swiped past its full width and gone.
 */
enum class DismissState { Initial, Left, Right, Disabled }
