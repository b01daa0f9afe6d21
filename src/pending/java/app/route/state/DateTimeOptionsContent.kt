/*
 * Builds a column that wires remembered state into RouteResultDateTimeOptions: a button tied to a
 * departure flag, a date-time that starts at the current moment, and a picker flag that starts
 * false. Date and time edits flow back through DateTimeChangeLambda into that same date-time
 * state, which recomposes the options.
 */
package app.route.state

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.flow2.ComposeUtils
import app.route.compose.LocalColors
import callbacks.RememberedCallbacks
import java.time.LocalDate
import java.time.LocalDateTime

object DateTimeOptionsContent {

  val instance : @Composable () -> Unit = {
    Column(
        modifier = Modifier.background(LocalColors.current.background),
        verticalArrangement = Arrangement.Top,
    ) {
      // remember keeps each of these states across recompositions. Without it, every recomposition
      // would reset them to their starting values.
      val departure = remember {
        mutableStateOf(true)
      }
      Button(
          content = ComposableSingletons.INSTANCE.lambdaOne,
          onClick = ComposeUtils.rememberState(9, departure),
      )
      val dateTime = remember {
        mutableStateOf(LocalDateTime.now())
      }
      val picker = remember {
        mutableStateOf(false)
      }
      // The bounds derive from the current value: a value at noon gives a minInit one day later at
      // noon and a maxInit date two days later.
      RouteResultDateTimeOptions(
          arriveByMode = picker.value,
          departureMode = departure.value,
          minInit = dateTime.value.plusDays(1L),
          init = dateTime.value,
          maxInit = dateTime.value.plusDays(2L).toLocalDate(),
          minDate = LocalDate.MIN,
          maxDate = LocalDate.MAX,
          onDialogToggle = RememberedCallbacks.rememberCallback(picker, 12),
          onChange = remember { DateTimeChangeLambda(dateTime, 0) },
          onDateChange = remember { DateTimeChangeLambda(dateTime, 1) },
      )
    }
  }
}
