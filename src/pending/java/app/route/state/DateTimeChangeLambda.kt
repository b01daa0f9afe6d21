/*
 * Writes picker results into a shared LocalDateTime state and renders an icon button in one of two
 * variants, chosen by an integer kind.
 */
package app.route.state

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.flow2.ComposeUtils
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

class DateTimeChangeLambda(
  private val state: MutableState<LocalDateTime>,
  private val kind: Int
) : (Any, Any) -> Unit {
  override fun invoke(p1: Any, p2: Any) {
    when (kind) {
      0 -> {
        val newTime = p1 as LocalTime
        val isDeparture = p2 as Boolean
        // Kind 0 replaces only the time of day and keeps the stored date. Kinds other than 0 and 1
        // leave the state untouched.
        state.value = state.value.with(newTime)
      }
      1 -> {
        val newDate = p1 as LocalDate
        val isDeparture = p2 as Boolean
        // Replaces only the date part and keeps the stored time.
        state.value = state.value.with(newDate)
      }
    }
  }
}

@Composable
fun ScreenIconButton(
  state: MutableState<Boolean>,
  kind: Int
) {
  // Kind 2 passes 19 and lambdaC. Every other kind passes 20 and lambdaE, both with the same
  // state.
  when (kind) {
    2 -> IconButton(
        onClick = ComposeUtils.rememberState(19, state),
        content = ComposableSingletons.INSTANCE.lambdaC,
    )
    else -> IconButton(
        onClick = ComposeUtils.rememberState(20, state),
        content = ComposableSingletons.INSTANCE.lambdaE,
    )
  }
}
