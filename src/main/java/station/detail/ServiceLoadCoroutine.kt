/*
 * Loads a place's departures through the view model's repository. It returns them sorted by
 * service line id, together with the services they use, kept to one per line id.
 */
package station.detail

import de.zenbetro.info.feature.station.screen.detail.StationDetailViewModel
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
import departures.Departure

internal class ServiceLoadCoroutine(
	private val viewModel: StationDetailViewModel,
	private val place: Place
) {
	suspend fun load(): Pair<List<Departure>, Set<Service>> {
		val departures = viewModel.privarelRepository.loadDepartures(place)
		// sortedBy is stable, so departures that share a lineId keep their repository order.
		val departures2 = departures.sortedBy { departure -> departure.service.lineId }
		// One service per id, in first-seen order
		val services = departures.map { departure -> departure.service }.distinctBy { service -> service.lineId }.toSet()
		return Pair(departures2, services)
	}
}
