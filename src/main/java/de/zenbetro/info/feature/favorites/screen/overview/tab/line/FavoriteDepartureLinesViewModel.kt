/*
 * Exposes the favourite lines tab as a state flow that starts at InitialState and, once
 * retrieveLines runs, follows the repository's stored lines: each emission becomes SuccessState, a
 * failure of the stream becomes ErrorState. Reordering and deleting run as their own coroutines in
 * viewModelScope and never write the state; their failures go to events, which both eventFlow and
 * errors expose. Both rethrow cancellation, so clearing the ViewModel stops them instead of
 * reporting an error.
 */
package de.zenbetro.info.feature.favorites.screen.overview.tab.line

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.favorites.ui2.ErrorState
import app.favorites.ui2.InitialState
import app.favorites.ui2.SuccessState
import app.favorites.ui2.saveLineOrder
import app.favorites.ui2.ScreenState as FavoriteDepartureLinesUiState
import app.manipulation.PlaceLoader
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Holds the lines tab's state, starting at InitialState until retrieveLines follows the stored
 * lines, and an event stream.
 */
class FavoriteDepartureLinesViewModel(
    internal val favoriteRepository: PlaceLoader
) : ViewModel() {
    /**
     * Written in this class only by the retrieveLines collector; a reorder or delete shows up here
     * only when observeLines emits again.
     */
    internal val departuresState = MutableStateFlow<FavoriteDepartureLinesUiState>(InitialState.INSTANCE)
    val departures = departuresState.asStateFlow()


    /** Failures, which the lines tab shows in a snackbar. */
    internal val events = MutableSharedFlow<Throwable>()
    val eventFlow = events.asSharedFlow()

    /**
     * Returns the same mutable flow as events rather than a read-only view, so holders of errors
     * can emit too.
     */
    internal val errors get() = events

    /** Follows the stored lines: each change shows them, a failure shows the error. */
    fun retrieveLines() {
        // Nothing cancels an earlier collector here, so each call adds one that writes
        // departuresState until viewModelScope is cleared.
        viewModelScope.launch {
            // After catch sets ErrorState the flow completes, so no further lists arrive until
            // retrieveLines is called again.
            favoriteRepository.observeLines()
                .catch { departuresState.value = ErrorState(it) }
                .collect { departuresState.value = SuccessState(it) }
        }
    }

    /**
     * Success emits nothing and leaves the state alone.
     */
    fun reorderLines(lines: List<FavoriteLine>) {
        viewModelScope.launch {
            try {
                saveLineOrder(lines)
            } catch (e: CancellationException) {
                // Rethrown so that cancelling viewModelScope ends the coroutine instead of
                // surfacing as a failure on events.
                throw e
            } catch (e: Exception) {
                // With no replay, emit waits for current subscribers; if none collect eventFlow,
                // the failure is dropped.
                events.emit(e)
            }
        }
    }

    fun deleteLine(line: FavoriteLine) {
        viewModelScope.launch {
            try {
                favoriteRepository.removeFavoriteLine(line)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                events.emit(e)
            }
        }
    }
}
