/*
 * Holds a time, a strikethrough flag, a duration in minutes and a modifier, so that they can be
 * passed later as composable content that draws a bookmarked connection step time.
 */
package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.LocalTime

public class TimeComposable(
    private val modifier: Modifier,
    private val time: LocalTime,
    private val showStrikethrough: Boolean,
    private val durationInMinutes: Long,
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        BookmarkedConnectionStepTime(
            modifier,
            time,
            showStrikethrough,
            durationInMinutes
        )
    }

}
