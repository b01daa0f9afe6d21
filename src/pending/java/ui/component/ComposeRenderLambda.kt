/*
 * Captures the arguments of a composable text call so that it can be replayed later as a
 * (Composer, Int) function, drawing either LabelText or BadgeText. The two constructors take the
 * same values in a different order, and that order alone sets kind: label before duration gives
 * kind 0, and duration before label gives kind 1.
 */
package ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import labels.BadgeText

class ComposeRenderLambda : Lambda<Unit>, (Composer, Int) -> Unit {
    @JvmField val kind: Int
    @JvmField val modifier: Modifier
    @JvmField val duration: Long
    @JvmField val count: Int
    @JvmField val label: String
    @JvmField val changedFlags: Int
    @JvmField val flags: Int

    constructor(
        modifier: Modifier,
        duration: Long,
        count: Int,
        label: String,
        changedFlags: Int,
        flags: Int,
    ) : super(2) {
        kind = 1
        this.modifier = modifier
        this.duration = duration
        this.count = count
        this.label = label
        this.changedFlags = changedFlags
        this.flags = flags
    }

    constructor(
        modifier: Modifier,
        label: String,
        duration: Long,
        count: Int,
        changedFlags: Int,
        flags: Int,
    ) : super(2) {
        kind = 0
        this.modifier = modifier
        this.label = label
        this.duration = duration
        this.count = count
        this.changedFlags = changedFlags
        this.flags = flags
    }

    /**
     * The changed argument passed in is not used; instead, the stored flags get their lowest bit
     * set and pass through updateChangedFlags before each draw.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> LabelText.draw(
                count,
                updateChangedFlags(changedFlags or 1),
                flags,
                duration, composer, modifier, label
            )

            else -> BadgeText.draw(
                count,
                updateChangedFlags(changedFlags or 1),
                flags,
                duration, composer, modifier, label
            )
        }
    }
}
