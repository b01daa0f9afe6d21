package routedata

import app.hvv.common.createPlace
import de.zenbetro.info.repositories.repository.privarel.model.route.Step
import java.time.LocalDateTime

/**
 * Preview sample: a stop at the sample place, arriving and departing two minutes late on
 * another platform than planned.
 */
fun createStep(): Step {
    val planned = LocalDateTime.of(2024, 5, 6, 12, 0)
    return Step(
        place = createPlace(),
        plannedArrivalDateTime = planned,
        realtimeArrivalDateTime = planned.plusMinutes(2),
        arrivalDelay = 120,
        plannedDepartureDateTime = planned.plusMinutes(1),
        realtimeDepartureDateTime = planned.plusMinutes(3),
        departureDelay = 120,
        cancelled = false,
        plannedPlatform = "1",
        realtimePlatform = "2",
        realtime = true,
    )
}
