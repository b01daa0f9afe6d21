package app.departure

import androidx.compose.ui.geometry.Rect
import app.model.departure.DepartureCluster
import kotlinx.coroutines.CoroutineScope
import tooltip.TooltipResult
import tooltip.TooltipController
import tooltip.TooltipWithArgs

/**
 * The favourite-line tooltip of the first departure cluster: it points at the centre of the
 * cluster's [bounds], names the cluster's line, and a click on its focus location hands the
 * cluster and its [index] to [onClick].
 */
internal class CombinedClickAction(
    private val tooltips: TooltipController,
    private val cluster: DepartureCluster,
    private val bounds: Rect,
    private val onClick: (Any?, Any?) -> Any?,
    private val index: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = tooltips.showAt(TooltipWithArgs(cluster.line.name), bounds.center)
        if (result == TooltipResult.FocusLocationClicked) {
            onClick(cluster, index)
        }
    }
}
