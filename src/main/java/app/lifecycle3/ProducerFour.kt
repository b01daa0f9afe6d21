package app.lifecycle3

import app.channels.emitValue
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow

/**
 * Emits null before any source value, then forwards each collected value through a mode-4
 * ChannelCollector.
 */
internal suspend fun `ProducerFour`(
  channel: ProducerScope<Any?>,
  source: Flow<Any?>,
) {
  channel.emitValue(null)
  source.collect(ChannelCollector(channel, 4))
}
