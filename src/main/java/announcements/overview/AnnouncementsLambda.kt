package announcements.overview

import app.ui.snackbar.TooltipActionLambda
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.res.stringResource
import ui.component.TooltipOverlay
import de.zenbetro.info.TooltipViewModel
import tooltip.TooltipData
import tooltip.TooltipWithArgs

class AnnouncementsLambda(
    private val source: Any,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    // The composable kind (4, the tooltip overlay); kind 3 goes through the three-argument invoke.
    // The kinds that nothing creates (the section header, the tooltip host, the service click and
    // kotlinx.coroutines' select and channel cancellation handlers, 0-2 and 5 on) are gone.
    @Composable
    operator fun invoke(item: Any?) {
        // Item and source must be TooltipData and TooltipViewModel.
        val tooltipData = item as TooltipData
        val model = source as TooltipViewModel
        val tooltip = tooltipData.tooltip
        // Back press and the overlay's click and dismiss share one TooltipActionLambda
        // type, told apart by the action codes 0, 1 and 2.
        BackHandler(onBack = TooltipActionLambda(model, tooltip, tooltipData, 0))
        val text = if (tooltip is TooltipWithArgs) {
            stringResource(tooltip.textRes, tooltip.textArgument)
        } else {
            stringResource(tooltip.textRes)
        }
        // The overlay's click runs the focus click (1) before the dismiss (2); once the waiter is
        // resumed by the first, the second resumes nothing.
        TooltipOverlay(
            annotatedString = { append(text) },
            focusPosition = tooltipData.offset.value,
            focusLocation = tooltip.position,
            onNavigate = TooltipActionLambda(model, tooltip, tooltipData, 1),
            onDismissTooltip = TooltipActionLambda(model, tooltip, tooltipData, 2),
        )
    }

    /** Kind 3 stores the difference of the two numbers, e.g. 120 and 45 give 75f. */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (source as MutableFloatState).floatValue = (p1 as Number).toFloat() - (p2 as Number).toFloat()
        return Unit
    }
}
