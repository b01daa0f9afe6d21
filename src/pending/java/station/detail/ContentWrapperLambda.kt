/*
 * Stores the station header's inputs and forwards them to Header from a composable invoke. It maps
 * fraction to fractionFlow, the three slots to the header, body and scaffold slots, and
 * headerState to alphaState.
 */
package station.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.component.ExpandableSheetState
import ui.component.MotionProgressState
import de.zenbetro.info.repositories.database.entity.locality.Place

internal class ContentWrapperLambda(
    private val headerState: MotionProgressState,
    private val modifier: Modifier,
    private val place: Place,

    private val detailState: DeparturesState,
    private val layoutState: ExpandableSheetState,
    private val fraction: Float,

    private val firstSlot: (@Composable () -> Unit)?,
    private val secondSlot: (@Composable () -> Unit)?,
    private val thirdSlot: (@Composable () -> Unit)?,
) {

    /**
     * Passes each stored value unchanged on every composition; the fields are fixed at
     * construction, so changed state needs a new instance.
     */
    @Composable
    operator fun invoke() {

        Header(
            modifier = modifier,
            place = place,

            detailState = detailState,
            layoutState = layoutState,
            fractionFlow = fraction,

            headerSlot = firstSlot,
            bodySlot = secondSlot,
            scaffoldSlot = thirdSlot,

            alphaState = headerState,

            )

    }

}
