package de.zenbetro.info.feature.favorites.screen.setplace

import app.manipulation.PlaceLoader
import app.places.LocationSource
import app.tooltip2.TooltipRepository
import favorites.setplace.PlaceListState
import favorites.setplace.ErrorMessage
import favorites.setplace.Loading
import favorites.setplace.NoResultsState
import favorites.setplace.SearchResults
import favorites.setplace.Suggestions
import favorites.setplace.ZeroSuggestions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import location.LocationRepository
import search.PlaceRepository
import tooltip.UseAddressTooltip

/**
 * The place at the last known location as the only suggestion; without a fix, nothing (the screen's state is also
 * the saved places' of [placesLoader], which runs beside this one: the later of the two would blank it).
 */
internal fun nearestPlaceLoader(locationManager: LocationRepository): Flow<Pair<PlaceListState, SetPlaceEvent?>> = flow {
    val place = locationManager.fetchCurrentPlace()?.place ?: return@flow
    emit(Suggestions(listOf(place), emptyList<Any>(), false) to null)
}

/**
 * Without text, the saved places as suggestions; with text, the place search's results (as the
 * route search runs it), with the use-address tooltip flag. A failure shows the error message and
 * sends ShowError.
 */
internal fun placesLoader(
    searchQuery: String?,
    favoriteRepository: PlaceLoader,
    tooltipRepository: TooltipRepository,
    localityRepository: PlaceRepository,
): Flow<Pair<PlaceListState, SetPlaceEvent?>> = flow<Pair<PlaceListState, SetPlaceEvent?>> {
    val showTooltip = tooltipRepository.shouldShowTooltip(UseAddressTooltip)
    if (searchQuery.isNullOrBlank()) {
        // home and work not set yet hold no place to pick (nor a name to show)
        val saved = favoriteRepository.observePlacesSnapshot().first().filter { it.hasCoordinate }
        emit((if (saved.isEmpty()) ZeroSuggestions.INSTANCE else Suggestions(saved, emptyList<Any>(), showTooltip)) to null)
        return@flow
    }
    // The search yields app.search's Search (its saved places first, then the server's) or, below
    // the minimum query length, its Suggestions.
    localityRepository.searchPlaces(searchQuery).collect { result ->
        val search = result as? app.search.Search
        val suggestions = result as? app.search.Suggestions
        val places = (search?.let { it.favorites + it.search.orEmpty() } ?: suggestions?.favorites)?.filterIsInstance<LocationSource>().orEmpty()
        val smexContacts = (search?.smexContacts ?: suggestions?.smexContacts).orEmpty()
        val smexPlaces = (search?.smexPlaces ?: suggestions?.smexPlaces).orEmpty()
        emit(
            when {
                result is PlaceListState -> result
                places.isEmpty() && search?.contacts.isNullOrEmpty() && smexContacts.isEmpty() && smexPlaces.isEmpty() -> NoResultsState.INSTANCE
                else -> SearchResults(search?.contacts.orEmpty(), smexContacts, smexPlaces, places, showTooltip)
            } to null
        )
    }
}.onStart { emit(Loading.INSTANCE to null) }
    .catch { emit(ErrorMessage(it) to SetPlaceEvent.ShowError(it)) }
