/*
 * Stores every argument for PickerWheel as a constructor value. When invoked as a composable, it
 * passes all of them unchanged to PickerWheel.
 */
package app.ui.picker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList as AnnouncementList

/**
 * Implements a composable function type, so an instance can serve as composable content. The
 * arguments are fixed at construction, so changed values need a new instance.
 */
class AmPmSwitchWrapper(
    private val modifier: Modifier,
    private val indicatorColor: Long,
    private val selectedTextColor: Long,
    private val visibleItemsCount: Int,
    private val onUpdate: AnnouncementList<PickerWheelEntry>,
    private val initialValue: Int,
    private val initialIndexOverride: Boolean,
    private val enabled: Boolean,
    private val longListScrollAnimation: Boolean,
    private val onValidate: (PickerWheelEntry) -> Unit,
    private val onValidateClipped: (PickerWheelEntry) -> Unit
):
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PickerWheel(
            modifier = modifier,
            indicatorColor = indicatorColor,
            selectedTextColor = selectedTextColor,
            visibleItemsCount = visibleItemsCount,
            onUpdate = onUpdate,
            initialValue = initialValue,
            initialIndexOverride = initialIndexOverride,
            enabled = enabled,
            longListScrollAnimation = longListScrollAnimation,
            onValidate = onValidate,
            onValidateClipped = onValidateClipped
        )
    }
}
