/*
 * Lays out a lazy list with one DateItem per date, each given the same start date, end date and
 * itemContent.
 */
package ui.component

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import java.time.LocalDate

class DateRowContent(
    dates: ArrayList<LocalDate>,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val itemContent: (LocalDate) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Holds the same ArrayList passed in, typed read-only; rows follow its order.
     */
    val dates: List<LocalDate> = dates

    override fun invoke(listScope: LazyListScope) {
        listScope.items(dates) { date ->
            DateItem(date, startDate, endDate, itemContent)
        }
    }
}
