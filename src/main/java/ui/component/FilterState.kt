package ui.component

/** The actions offered for a connection in the route detail: add it to the calendar or share it. */
enum class FilterState { ADD_CALENDAR_EVENT, SHARE_CONNECTION }
