/*
 * Captures the arguments for a date display and renders them later. The two public constructors
 * take the same types, and only the position of end tells them apart. Putting end right after
 * start stores mode 0, and putting it after showEnd stores mode 1.
 */
package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import java.time.OffsetDateTime

/**
 * Replays either [DateTimeRange] or [MultipleDays] with the captured arguments.
 */
internal class ReplayableComposable private constructor(
    private val mode: Int,
    private val modifier: Modifier,
    private val start: OffsetDateTime,
    private val end: OffsetDateTime,
    private val showStart: Boolean,
    private val showEnd: Boolean,
    private val bold: Boolean,
    private val italic: Boolean,
    private val textStyle: TextStyle,
) : @Composable () -> Unit {

    /**
     * Selects mode 0, the DateTimeRange output.
     */
    constructor(
        modifier: Modifier,
        start: OffsetDateTime,
        end: OffsetDateTime,
        showStart: Boolean,
        showEnd: Boolean,
        bold: Boolean,
        italic: Boolean,
        textStyle: TextStyle,
    ) : this(0, modifier, start, end, showStart, showEnd, bold, italic, textStyle)

    /**
     * Selects mode 1, the MultipleDays output; end comes after showEnd here.
     */
    constructor(
        modifier: Modifier,
        start: OffsetDateTime,
        showStart: Boolean,
        showEnd: Boolean,
        end: OffsetDateTime,
        bold: Boolean,
        italic: Boolean,
        textStyle: TextStyle,
    ) : this(1, modifier, start, end, showStart, showEnd, bold, italic, textStyle)

    @Composable
    override fun invoke() {
        // Any mode other than 0 falls through to MultipleDays. Only the private constructor could
        // pass another value, and the public ones pass 0 or 1.
        when (mode) {
            // Both targets take textStyle second, ahead of the dates, which differs from the
            // constructor order.
            0 -> DateTimeRange(modifier, textStyle, start, end, showStart, showEnd, bold, italic)
            else -> MultipleDays(modifier, textStyle, start, end, showStart, showEnd, bold, italic)
        }
    }
}
