package ui.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

/**
 * Renders all four combinations of earlier and loadDeparturesLater, stacked in one end-aligned
 * column so each variant can be compared side by side.
 */
object LoadAdditionalSchedulesLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(horizontalAlignment = Alignment.End) {
            LoadAdditionalSchedules(
                earlier = true,
                loadDeparturesLater = false
            )
            LoadAdditionalSchedules(
                earlier = false,
                loadDeparturesLater = false
            )
            LoadAdditionalSchedules(
                earlier = true,
                loadDeparturesLater = true
            )
            LoadAdditionalSchedules(
                earlier = false,
                loadDeparturesLater = true
            )
        }
    }
}
