/*
 * No-op (LocalDate, Boolean) -> Unit object that ignores both arguments.
 */
package app.route.state

import java.time.LocalDate

object EmptyDateChange : (LocalDate, Boolean) -> Unit {
  override fun invoke(
    newDate: LocalDate,
    isDeparture: Boolean
  ) {
  }
}
