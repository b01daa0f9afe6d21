/*
 * No-op (LocalTime, Boolean) -> Unit object that ignores both arguments.
 */
package app.route.state

import java.time.LocalTime

object EmptyTimeChange : (LocalTime, Boolean) -> Unit {
  override fun invoke(
    newTime: LocalTime,
    isDeparture: Boolean
  ) {
  }
}
