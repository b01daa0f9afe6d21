package app.route.detail

/**
 * Where bookmarking the shown connection stands: the bell and the bookmark icon show ADDED, a tap
 * is tracked as deselecting while ADDED and as selecting while ADDING, and FAILED marks the row.
 */
enum class BookmarkState { ADDED, ADDING, FAILED }

/** The reminder state the bookmark reminder button shows (ActionLambda compares it with ADDED/ADDING: GUESS). */
typealias ScheduleItem = BookmarkState
