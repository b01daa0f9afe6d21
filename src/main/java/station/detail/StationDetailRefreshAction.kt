package station.detail

import de.zenbetro.info.feature.station.screen.detail.StationDetailViewModel
import java.time.Duration
import java.time.LocalDateTime
import ui.component.JustNowValue
import ui.component.LastHourValue
import ui.component.RefreshLastMinuteText
import ui.component.RefreshedOverAnHourValue

/**
 * On each tick of [StationDetailRefreshJob]: the refresh overlay shows how long ago the departures
 * were loaded at [loadedAt] (just now, a minute, the minutes within the hour, over an hour).
 */
class StationDetailRefreshAction(
    val viewModel: StationDetailViewModel,
    val loadedAt: LocalDateTime,
) : suspend (Unit) -> Unit {

    override suspend fun invoke(tick: Unit) {
        val minutes = Duration.between(loadedAt, viewModel.clock.toLocalDateTime()).toMinutes().toInt()
        viewModel.mapState.value = RefreshDoneState(
            when {
                minutes < 1 -> JustNowValue.INSTANCE
                minutes == 1 -> RefreshLastMinuteText.INSTANCE
                minutes < 60 -> LastHourValue(minutes)
                else -> RefreshedOverAnHourValue.INSTANCE
            }
        )
    }
}
