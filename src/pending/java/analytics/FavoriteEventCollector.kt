package analytics

import android.content.Context
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableFloatState
import awaiting.firstResult
import ui.component.BottomSheetAnchor
import component.CollapsingHeaderState
import conversion.ContentDecoder
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.feature.home.screen.departure.DepartureViewModel
import android.app.Activity
import de.zenbetro.info.feature.favorites.screen.setplace.SetPlaceEvent
import io.ktor.utils.io.r_2
import java.nio.charset.Charset
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import app.parcel.Line
import positioning.Located
import settings.AppSettings
import sheet.AnchorSheetCoroutine
import streams.toResultFlow
import strings.resourceString as resolveString
import types.TypeDescriptor

// Shared collector; [kind] selects which flow's values it handles.
class FavoriteEventCollector(
    private val owner: Any?,
    private val handler: Any?,
    private val holder: Any?,
    private val source: Any?,
    private val kind: Int,
) : FlowCollector<Any?> {
    /**
     * Each kind casts the constructor fields to different types, so fields must be passed in the
     * order that kind expects.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0: owner is the scope, handler the line callback, holder the snackbar host,
                // source the context.
                when (val event = value as SearchOutcome) {
                    is EmptyState -> {
                        (owner as CoroutineScope).launch {
                            // Launched separately so showing the snackbar does not suspend
                            // collection of further events.
                            AlreadyAddedSnackbarCoroutine(holder as SnackbarHostState, source as Context)()
                        }
                    }
                    is SaveSuccess -> {
                        (handler as (Line) -> Unit)(event.line)
                    }
                    // A failed save leaves the screen as it is.
                    else -> Unit
                }
            }
            1 -> {
                // Kind 1: owner and handler are confirm and dismiss callbacks; the error snackbar
                // suspends this collector until shown.
                when (val event = value as SetPlaceEvent) {
                    is SetPlaceEvent.SetResult -> if (event.resultCode == Activity.RESULT_OK) (owner as () -> Unit)()
                        else (handler as () -> Unit)()
                    is SetPlaceEvent.ShowError -> (holder as SnackbarHostState).showSnackbar(
                        resolveString(R.string.common_error_message, source as Context),
                    )
                }
            }

            2 -> {
                // Kind 2 always forwards one location per value: the remembered one, or source on
                // first use.
                val downstream = owner as FlowCollector<Any?>
                var current = (handler as Ref.ObjectRef<Located?>).element
                if (current == null) {
                    current = source as Located
                } else {
                    val lastCoordinate = current.coordinate
                    val viewModel = holder as DepartureViewModel
                    // Threshold in meters, defaulting to 25 when the setting is absent.
                    val minimumMovement = (viewModel.settings as AppSettings).values
                        .getInt(25, "minimumMovementForPositionChangeInMeter")
                    val result = viewModel.locationRepository
                        .locationUpdates(minimumMovement.toFloat(), null, true)
                        .toResultFlow()
                        .firstResult()
                    // Stays 0 when no location arrives, so the old location is kept.
                    var distance = 0
                    val coordinate = (result as? Located)?.coordinate
                    if (coordinate != null) {
                        distance = coordinate.distanceTo(lastCoordinate)
                    }
                    // Only switch to the new location once it has moved far enough.
                    if (distance > minimumMovement && result is Located) {
                        current = result
                    }
                }
                downstream.emit(current)
            }

            3 -> {
                val progress = holder as MutableFloatState
                val headerState = handler as CollapsingHeaderState
                // Triggers the sheet anchoring only on the step where the header leaves full
                // progress 1.
                if (progress.floatValue == 1f && headerState.progress != 1f) {
                    (owner as CoroutineScope).launch {
                        AnchorSheetCoroutine(source as AnchoredDraggableState<BottomSheetAnchor>)()
                    }
                }
                // Remembers this progress so the next value can be compared against it.
                progress.floatValue = headerState.progress
            }

            else -> {
                // Kind 4 and above decode each value with charset, type descriptor and source and
                // forward the result.
                val downstream = owner as FlowCollector<Any?>
                val decoded = (value as ContentDecoder).decode(
                    handler as Charset,
                    holder as TypeDescriptor,
                    source as r_2,
                )
                downstream.emit(decoded)
            }
        }
    }

    /**
     * Builds kind 3, reordering arguments into owner, handler, holder, source.
     */
    constructor(
        headerState: CollapsingHeaderState,
        scope: CoroutineScope,
        progress: MutableFloatState,
        sheetState: AnchoredDraggableState<BottomSheetAnchor>,
    ) : this(scope, headerState, progress, sheetState, 3)
}
