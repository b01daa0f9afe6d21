package app.announcements

/**
 * One outcome of the announcement call: [SuccessResult], or an [ErrorResult] that may still carry
 * the last announcements. [timestamp] is when it was made, in epoch milliseconds.
 */
abstract class AnnouncementResult {
    val timestamp: Long = System.currentTimeMillis()
}
