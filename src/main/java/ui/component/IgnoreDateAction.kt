/*
 * A date callback that accepts any date and does nothing.
 */
package ui.component

import java.time.LocalDate

object IgnoreDateAction : (LocalDate) -> Unit {
    override fun invoke(date: LocalDate) {}
}
