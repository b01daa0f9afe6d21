package announcements.overview

import app.ui.snackbar.TooltipActionLambda
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import announcement.ServiceType
import callbacks.CancellationCallback
import channels.ChannelSender
import ui.component.TooltipOverlay
import content.getBooleanValue
import de.zenbetro.info.TooltipViewModel
import de.zenbetro.info.repositories.database.entity.line.Service
import handlers.CancellationHandler
import host.TooltipHost
import select.LambdaScope
import sync.SelectionMutex
import tooltip.TooltipData
import tooltip.TooltipHostState
import tooltip.TooltipWithArgs

class AnnouncementsLambda(
    private val source: Any,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    // Composable kinds (0, 2 and 4); the others go through the three-argument invoke.
    @Composable
    operator fun invoke(item: Any?) {
        when (kind) {
            0 -> SectionHeader(stringResource((source as ServiceType).titleRes))
            2 -> TooltipHost(item as TooltipHostState, !getBooleanValue(source as State<Boolean>))
            else -> {
                // Default composable branch, reached by kind 4 and any kind other than 0 and 2.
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
                TooltipOverlay(
                    target = tooltip.target,
                    offset = tooltipData.offset.value,
                    position = tooltip.position,
                    text = text,
                    onClick = TooltipActionLambda(model, tooltip, tooltipData, 1),
                    onDismiss = TooltipActionLambda(model, tooltip, tooltipData, 2),
                )
            }
        }
    }

    /**
     * Non-composable kinds. Kinds 1 and 3 run for their side effects and return Unit, and every
     * other kind returns the handler built by createHandler.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            // Accepts any Number for p3 and narrows it with toInt, so a Long or Double index is
            // truncated rather than rejected.
            1 -> (source as (List<*>, Service, Int) -> Unit).invoke(p1 as List<*>, p2 as Service, (p3 as Number).toInt())
            // Stores the difference of the two numbers, e.g. 120 and 45 give 75f.
            3 -> (source as MutableFloatState).floatValue = (p1 as Number).toFloat() - (p2 as Number).toFloat()
            else -> {
                // p1 must be a LambdaScope or the cast throws. p2 and p3 are passed through
                // unchecked as owner and element.
                return createHandler(p1 as LambdaScope, p2, p3)
            }
        }
        return Unit
    }

    /**
     * Kind 5 builds a CancellationCallback over a ChannelSender. Every other kind builds a
     * CancellationHandler over a SelectionMutex, so source must match the kind.
     */
    fun createHandler(scope: LambdaScope, owner: Any?, element: Any?): Function1<*, *> {
        return when (kind) {
            5 -> CancellationCallback(element, source as ChannelSender, scope, 28)
            else -> CancellationHandler(15, source as SelectionMutex, owner)
        }
    }
}
