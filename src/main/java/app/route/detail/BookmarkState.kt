package app.route.detail

/**
 * Where bookmarking the shown connection (with its alerts) stands. The view model's alert state
 * starts at Initial; the bookmark icon shows ADDED (and the reminder's bell shows only then), a
 * tap is tracked as deselecting while ADDED and as selecting while ADDING, and FAILED marks the
 * row. The route detail passes the same value as its alert state and as the bookmark button's item
 * (RouteItemContent, ActionLambda), so the three names stand for this one type.
 */
enum class BookmarkState { Initial, ADDING, ADDED, FAILED }

typealias AlertState = BookmarkState

typealias RouteAlertState = BookmarkState

typealias ScheduleItem = BookmarkState
