package app.clock

import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeout

/**
 * Wraps the settings in a block that runs under a five-second timeout on each call.
 */
class DelayedCall(private val settings: AnnouncementSettings) {
    // Fails with a timeout if the block takes longer than five seconds.
    suspend fun run() = withTimeout(5.seconds, TimeoutBlock(settings))
}
