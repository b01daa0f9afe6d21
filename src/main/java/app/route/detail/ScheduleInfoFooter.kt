package app.route.detail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.lorrezo.OneMode
import app.lorrezo.ZeroMode
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import androidx.compose.foundation.layout.Column

/**
 * The route detail list's last item: the tariff rings and zones the connection runs through (the
 * tariff's regions, rings and zones by their region type), as [RouteTariffInfoItem] words them.
 * A tap hands the connection to [onClick]. Without a tariff nothing is shown.
 */
@Composable
internal fun LazyItemScope.ScheduleInfoFooter(scheduleInfo: ScheduleInfo, onClick: (ScheduleInfo) -> Unit) {
    val regions = scheduleInfo.tariffInfo?.regions ?: return
    val item = remember(regions) {
        RouteTariffInfoItem(
            rings = regions.filter { it.regionType is OneMode }.map { it.regions },
            zones = regions.filter { it.regionType is ZeroMode }.map { it.regions },
        )
    }
    Column(Modifier.clickable { onClick(scheduleInfo) }) {
        item(this@ScheduleInfoFooter)
    }
}
