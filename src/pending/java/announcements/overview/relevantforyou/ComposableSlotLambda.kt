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

    // The slot runs as a composable lambda, which the composer invokes with itself and the
    // changed flags.
    private val content: @Composable () -> Unit = { Slot() }

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * A slotId with no match falls to the reminder dialog, which casts slotArg to a lambda; any
     * other slotId expects a Modifier. changedFlags and defaultBits are not read, so each call
     * recomposes the chosen slot.
     */
    @Composable
    @Suppress("UNCHECKED_CAST")
    private fun Slot() {
        when (slotId) {
            // A wrong argument type fails only at this cast when composed, with a
            // ClassCastException; construction does not check it.
            0 -> ui.component.Skeleton(slotArg as Modifier)
            1 -> ui.component.Skeleton(slotArg as Modifier)
            2 -> favorites.setplace.Loading(slotArg as Modifier)
            3 -> ui.component.Skeleton(slotArg as Modifier)
            4 -> ui.component.DepartureStationSkeleton(slotArg as Modifier)
            5 -> ui.component.Skeleton(slotArg as Modifier)
            6 -> ui.component.Skeleton(slotArg as Modifier)
            7 -> ui.component.Skeleton(slotArg as Modifier)
            8 -> ui.component.Skeleton(slotArg as Modifier)
            9 -> ui.component.Skeleton(slotArg as Modifier)
            10 -> ui.component.Skeleton(slotArg as Modifier)
            11 -> ui.component.Skeleton(slotArg as Modifier)
            12 -> dashboard.DashboardLoadingContent(slotArg as Modifier)
            13 -> ui.component.DepartureCourseElementSkeleton(slotArg as Modifier)
            14 -> ui.component.PlaceSkeleton(slotArg as Modifier)
            15 -> ui.component.DepartureDirectionSkeleton(slotArg as Modifier)
            16 -> ui.component.LineSkeleton(slotArg as Modifier)
            17 -> ui.component.PlaceSkeleton(slotArg as Modifier)
            18 -> ui.component.DepartureStationSkeleton(slotArg as Modifier)
            19 -> ui.component.ScheduleRecommendedSkeleton(slotArg as Modifier)
            20 -> ui.component.DepartureClusterSkeleton(slotArg as Modifier)
            21 -> ui.component.ScheduleSkeleton(slotArg as Modifier)
            else -> app.helpers.AppUtils.StopPromptingReminderDialog(slotArg as () -> Unit)
        }
    }
}
