package app.alarm3

/**
 * Why the trip-reminder dialog was opened (DialogBookmarkedConnectionReminderArgument.launchType,
 * parcelled by name): right after bookmarking a connection, to add a reminder, or to edit one.
 */
enum class Severity { SAVE_BOOKMARK, ADD_REMINDER, EDIT_REMINDER }
