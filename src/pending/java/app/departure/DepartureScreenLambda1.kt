/*
 * Renders a preview of the departure screen in its loaded state from fixed sample data: three
 * departure clusters at one place, a current location, and a filter that offers three transport
 * types with only one of them selected.
 */
package app.departure

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.createLine
import app.parcel.Bus
import app.parcel.DemandTaxi
import app.parcel.UBahn
import app.place.createPlace
import app.preview.createCluster
import de.zenbetro.info.repositories.repository.location.Coordinate
import location.CurrentLocation

internal object DepartureScreenLambda1 {
    @Composable
    operator fun invoke() {
        // All three clusters share the place name Karlsplatz and differ in line, destination,
        // color and departure time, so the preview shows several lines at a single stop.
        val departureClusters = listOf(
            createCluster(
                line = createLine("U1", UBahn, "Oberlaa", transportTypeColor = -1898231, 86),
                place = createPlace(name = "Karlsplatz"),
                departureTime = 26
            ),
            createCluster(
                line = createLine("U2", UBahn, "Seestadt", transportTypeColor = -5234502, 86),
                place = createPlace(name = "Karlsplatz"),
                departureTime = 24
            ),
            createCluster(
                line = createLine("U3", UBahn, "Ottakring", transportTypeColor = -2519281, 86),
                place = createPlace(name = "Karlsplatz"),
                departureTime = 24
            ),
        )
        // The sample location is built with an accuracy of 20f at Coordinate.HAMBURG, and
        // askForGpsInsteadOfSearch is false.
        val location = CurrentLocation(
            accuracy = 20f,
            place = createPlace(),
            coordinate = Coordinate.HAMBURG,
            askForGpsInsteadOfSearch = false
        )

        // selectedTransportationTypes holds only UBahn, which is a subset of the three offered
        // types and matches the line type of every sample cluster.
        DepartureScreen(
            modifier = Modifier.fillMaxSize(),
            departureState = DeparturesLoadedState(
                location = location,
                transportationTypes = listOf(Bus, UBahn, DemandTaxi),
                selectedTransportationTypes = listOf(UBahn),
                departureClusters = departureClusters
            ),
            enabled = true
        )
    }
}
