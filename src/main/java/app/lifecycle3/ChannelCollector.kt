/*
 * Forwards each flow value into a producer channel, with mode picking the path; the file-wide
 * suppression lets it reach the library-internal NULL sentinel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lifecycle3

import app.channels.emitValue
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

internal class `ChannelCollector`(
  private val channel: ProducerScope<Any?>,
  private val mode: Int,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    // Modes 0 to 5 share the emitValue path; any other mode falls to else.
    when (mode) {
      0 -> channel.emitValue(value)
      1 -> channel.emitValue(value)
      2 -> channel.emitValue(value)
      3 -> channel.emitValue(value)
      4 -> channel.emitValue(value)
      5 -> channel.emitValue(value)
      // null is swapped for a sentinel before it is sent
      else -> channel.send(value ?: NULL)
    }
  }
}
