/*
 * Bundles every argument of the Content composable into one object whose invoke replays them in a
 * single call, so that screen content can be handed around like a composable lambda.
 */
package app.home.dashboard

import androidx.compose.runtime.Composable
import app.departure.DepartureResult
import app.departure.DepartureUiState
import app.parcel.Line
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
import java.time.LocalDateTime
import ui.component.ExpandableSheetState

/**
 * Each field feeds the Content parameter of the same name unchanged; adding a parameter to Content
 * means adding a field here and passing it on in invoke. time may be null and is passed on as is.
 */
internal class ScreenContentLambda(
    private val sheetState: ExpandableSheetState,
    private val onSelect: (Boolean) -> Unit,
    private val settings: DepartureResult,
    private val uiState: DepartureUiState,
    private val time: LocalDateTime?,
    private val onPlaceSelected: (Place, Line, Int) -> Unit,
    private val onServiceSelected: (Place, Line, Service, Int) -> Unit,
    private val content: (String, String) -> Unit,
    private val footer: (String, String) -> Unit,
    private val onOpen: () -> Unit,
    private val onClose: () -> Unit,
    private val onChange: (String) -> Unit,
    private val onRetry: () -> Unit,
    private val onShow: () -> Unit,
) {
    /**
     * Can only be called from composable code, since it emits Content into the current
     * composition.
     */
    @Composable
    operator fun invoke() {
        Content( sheetState =
            sheetState,
            onSelect = onSelect,
            settings = settings,
            uiState = uiState,
            time = time,
            onPlaceSelected = onPlaceSelected,
            onServiceSelected = onServiceSelected,
            content = content,
            footer = footer,
            onOpen = onOpen,
            onClose = onClose,
            onChange = onChange,
            onRetry = onRetry,
            onShow = onShow,
        )
    }
}
