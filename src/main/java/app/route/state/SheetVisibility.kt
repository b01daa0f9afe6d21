package app.route.state

/** Whether the route result's date-time sheet is open. */
enum class SheetVisibility {
    SHOWN,
    HIDDEN,
}
