/*
 * Adapts one-argument picker events to a shared two-argument callback, with the integer kind
 * choosing how the argument is cast and what second value is passed with it.
 */
package app.route.state

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import java.time.LocalDate
import java.time.LocalTime
import java.util.concurrent.TimeUnit

class DateTimePickerCallback(
  private val callback: (Any, Any) -> Unit,
  private val kind: Int
) : (Any) -> Unit {
  override fun invoke(p1: Any) {
    when (kind) {
      0 -> {
        // Millis are truncated to whole days: 86,400,000 ms gives epoch day 1. A wrong argument
        // type throws ClassCastException.
        val utcMillis = p1 as Long
        callback(
            LocalDate.ofEpochDay(TimeUnit.MILLISECONDS.toDays(utcMillis)),
            true,
        )
      }
      1 -> {
        callback((p1 as LocalDate), false)
      }
      2 -> {
        val newTime = p1 as LocalTime
        callback(newTime, false)
      }
      else -> {
        val change = p1 as PointerInputChange
        callback(change, change.positionChange())
        // Consumed only after the callback has run, so the callback still sees the change
        // unconsumed.
        change.consume()
      }
    }
  }
}
