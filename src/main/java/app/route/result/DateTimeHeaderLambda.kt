package app.route.result

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.util.getContext
import app.compose.util.formatLocalizedDateTime
import app.route.compose.HvvTheme
import java.time.LocalDateTime
import java.time.format.FormatStyle

/**
 * Renders a section header with the given date and time, formatted for the current context.
 */
internal class DateTimeHeaderLambda(
  private val dateTime: LocalDateTime,
) {

  @Composable
  operator fun LazyItemScope.invoke() {
    val localContext = getContext()
    // The day's heading: its weekday and date, the year left out (the formatter has no default
    // style, so the date's is given).
    val formattedDateTime = dateTime.formatLocalizedDateTime(
      context = localContext,
      dateStyle = FormatStyle.FULL
    )

    // The header spans the list width, with a small bottom gap separating it from the items that
    // follow.
    Text(
      text = formattedDateTime,
      modifier = Modifier
        .fillParentMaxWidth()
        .padding(horizontal = 16.dp)
        .padding(bottom = 6.dp),
      color = HvvTheme.colors.sectionHeaderText,
      style = HvvTheme.typographies.overline1,
    )
  }
}
