package app.channels

import kotlinx.coroutines.channels.SendChannel

/** Sends [value] to the channel, suspending while it is full (the producers behind combine). */
suspend fun <E> SendChannel<E>.emitValue(value: E) = send(value)
