/*
 * Holds every argument of one Toolbar call so it can be replayed later: invoking it with a
 * composer runs Toolbar again with the stored modifier, label, colours, thumb and track sizes,
 * checked flag, click handler and content.
 */
package ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/**
 * Colours are stored as Long and sizes as Float and passed on unchanged; the changed argument
 * given to invoke is ignored in favour of the stored bits.
 */
class SwitchLambda(
    val modifier: Modifier,
    val label: String,
    val checkedTrackColor: Long,
    val uncheckedTrackColor: Long,
    val disabledColor: Long,
    val thumbWidth: Float,
    val thumbHeight: Float,
    val trackPadding: Float,
    val thumbColor: Long,
    val checked: Boolean,
    val onClick: () -> Unit,
    val content: Function3<*, *, *, *>,
    val changedBits: Int,
    val changedBits2: Int,
    val defaultBits: Int
) : Function2<Composer, Int, Unit> {
    /**
     * The first stored changed bits get their lowest bit set before updateChangedFlags, the second
     * set passes through it as is, and the default bits are forwarded directly.
     */
    override fun invoke(composer: Composer, changed: Int) {
        Toolbar(
            modifier = modifier,
            label = label,
            checkedTrackColor = checkedTrackColor,
            uncheckedTrackColor = uncheckedTrackColor,
            disabledColor = disabledColor,
            thumbWidth = thumbWidth,
            thumbHeight = thumbHeight,
            trackPadding = trackPadding,
            thumbColor = thumbColor,
            checked = checked,
            onClick = onClick,
            content = content,
            composer = composer,
            changed = updateChangedFlags(changedBits or 1),
            changed1 = updateChangedFlags(changedBits2),
            default = defaultBits
        )
    }
}
