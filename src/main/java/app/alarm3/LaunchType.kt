package app.alarm3

/**
 * Why the trip-reminder dialog was opened (DialogBookmarkedConnectionReminderArgument.launchType,
 * parcelled by name): right after bookmarking a connection, to add a reminder, or to edit one (the
 * notification centre's reminders list), or from a connection's route detail (its pin and its bell).
 */
enum class LaunchType { SAVE_BOOKMARK, ADD_REMINDER, EDIT_REMINDER, FROM_ROUTE_DETAILS }
