package ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * Renders all four combinations of isEarlier and isLoading, stacked in one end-aligned
 * column so each variant can be compared side by side.
 */
object LoadAdditionalSchedulesLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(horizontalAlignment = Alignment.End) {
            LoadAdditionalSchedules(
                isEarlier = true,
                isLoading = false
            )
            LoadAdditionalSchedules(
                isEarlier = false,
                isLoading = false
            )
            LoadAdditionalSchedules(
                isEarlier = true,
                isLoading = true
            )
            LoadAdditionalSchedules(
                isEarlier = false,
                isLoading = true
            )
        }
    }
}
