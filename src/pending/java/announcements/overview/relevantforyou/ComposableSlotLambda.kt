package announcements.overview.relevantforyou

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

// Re-runs the composable selected by slotId with the captured argument.
class ComposableSlotLambda(
    private val changedFlags: Int,
    private val defaultBits: Int,
    private val slotId: Int,
    private val slotArg: Any,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * A slotId with no match falls to the reminder dialog, which casts slotArg to a lambda; any
     * other slotId expects a Modifier.
     */
    @Composable
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // changed, changedFlags and defaultBits are not read, so the Compose skip checks get no
        // help here and each call recomposes the chosen slot.
        when (slotId) {
            // A wrong argument type fails only at this cast when composed, with a
            // ClassCastException; construction does not check it.
            0 -> RelevantForYouSkeleton(slotArg as Modifier)
            1 -> de.eos.uptrade.android.fahrinfo.hamburg.common.CommonSkeleton(slotArg as Modifier)
            2 -> de.eos.uptrade.android.fahrinfo.hamburg.features.favorites.setplace.Loading(slotArg as Modifier)
            3 -> de.eos.uptrade.android.fahrinfo.hamburg.screens.ScreenSkeleton(slotArg as Modifier)
            4 -> de.eos.uptrade.android.fahrinfo.hamburg.departure.Loading(slotArg as Modifier)
            5 -> de.eos.uptrade.android.fahrinfo.hamburg.widgets.WidgetAreaSkeleton(slotArg as Modifier)
            6 -> de.eos.uptrade.android.fahrinfo.hamburg.layout.LayoutSkeleton(slotArg as Modifier)
            7 -> de.eos.uptrade.android.fahrinfo.hamburg.elements.ElementSkeleton(slotArg as Modifier)
            8 -> de.eos.uptrade.android.fahrinfo.hamburg.shared.SharedSkeleton(slotArg as Modifier)
            9 -> de.eos.uptrade.android.fahrinfo.hamburg.ui.component.ListItemSkeleton(slotArg as Modifier)
            10 -> de.eos.uptrade.android.fahrinfo.hamburg.ui.component.TitleSkeleton(slotArg as Modifier)
            11 -> de.eos.uptrade.android.fahrinfo.hamburg.ui.component.SubtitleSkeleton(slotArg as Modifier)
            12 -> dashboard.DashboardLoadingContent(slotArg as Modifier)
            13 -> de.eos.uptrade.android.fahrinfo.hamburg.ui.component.departureCourseElementSkeleton(slotArg as Modifier)
            14 -> de.eos.uptrade.android.fahrinfo.hamburg.ui.component.CardSkeleton(slotArg as Modifier)
            15 -> de.eos.uptrade.android.fahrinfo.hamburg.ui.component.DirectionSkeleton(slotArg as Modifier)
            16 -> de.eos.uptrade.android.fahrinfo.hamburg.ui.component.lineSkeleton(slotArg as Modifier)
            17 -> ui.component.PlaceSkeleton(slotArg as Modifier)
            18 -> ui.component.DepartureStationSkeleton(slotArg as Modifier)
            19 -> de.eos.uptrade.android.fahrinfo.hamburg.ui.component.ScheduleRecommendedSkeleton(slotArg as Modifier)
            20 -> de.eos.uptrade.android.fahrinfo.hamburg.ui.component.ClusterSkeleton(slotArg as Modifier)
            21 -> ui.component.ScheduleSkeleton(slotArg as Modifier)
            else -> app.helpers.AppUtils.StopPromptingReminderDialog(slotArg as () -> Unit)
        }
    }
}
