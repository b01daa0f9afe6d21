/*
 * Resolves places and contacts for the address search and reports results and failures as events
 * on a shared flow. resolveLocality runs in the activity's lifecycle scope. resolveAddressResults
 * and removeSearchHistory run in viewModelScope and stop when the view model is cleared. Only
 * resolveAddressResults cancels its previous run. Every launch turns a failure into an ErrorState
 * event.
 */
package de.zenbetro.info.featurecommon.address

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.address.AddressResolutionState
import app.address.ErrorState
import app.address.handlePlaceSelection
import app.address.loadLocalityResults
import app.contacts.ContactRepository
import app.util.exceptionHandler as coroutineErrorHandler
import app.journey.search.PrivarelRepositoryImpl as PrivarelRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.places.LocationSource
import app.lifecycle3.LifecycleScope
import app.places.Contact
import app.tordarex.SmexExecutor
import app.tordarex.SmexRepository
import de.zenbetro.info.repositories.database.entity.locality.Place

class AddressResolutionViewModel(
    val activityLifecycleScope: LifecycleScope,
    val contactRepository: ContactRepository,
    val privarelRepository: PrivarelRepository,
    val smexRepository: SmexExecutor,
) : ViewModel() {
    /**
     * Tracks only the run started by resolveAddressResults.
     */
    private var resolveJob: Job? = null
    /**
     * With one extra buffer slot, tryEmit can hand over a single event while a collector is busy.
     * If a second event arrives before that one is taken, tryEmit fails and drops it. With no
     * collectors the event is lost, since there is no replay.
     */
    val events = MutableSharedFlow<AddressResolutionState>(extraBufferCapacity = 1)
    val eventFlow = events.asSharedFlow()

    fun resolveLocality(locality: LocationSource) {
        // Runs in the activity scope so the resolution outlives this view model
        activityLifecycleScope.launch(
            coroutineErrorHandler { events.tryEmit(ErrorState(it)) },
        ) {
            // A chosen contact keeps its resolved place for the next search.
            handlePlaceSelection(locality, this@AddressResolutionViewModel)
        }
    }

    fun resolveAddressResults(locality: LocationSource) {
        // Stops the earlier lookup so a stale result for a previous locality cannot arrive after
        // the newer one.
        resolveJob?.cancel()
        resolveJob = viewModelScope.launch(
            coroutineErrorHandler { events.tryEmit(ErrorState(it)) },
        ) {
            loadLocalityResults(this@AddressResolutionViewModel, locality)
        }
    }

    /** Removes [locality] from the search history (every search context); [onRemoved] runs after. */
    fun removeSearchHistory(locality: LocationSource, onRemoved: (() -> Unit)?) {
        viewModelScope.launch(coroutineErrorHandler { events.tryEmit(ErrorState(it)) }) {
            when (locality) {
                is Contact -> (smexRepository as SmexRepository).getContactsForLocality(locality)
                is Place -> (smexRepository as SmexRepository).getPlacesForLocality(locality, true)
            }
            // Runs only after the removal call returns normally; a thrown failure skips it and
            // goes to the error handler instead.
            onRemoved?.invoke()
        }
    }
}
