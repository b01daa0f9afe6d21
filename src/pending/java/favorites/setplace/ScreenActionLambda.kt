package favorites.setplace

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.featurecommon.address.AddressResolutionViewModel
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import event.ClickLocality
import app.ui.event.ClickRecommendationPosition
import app.ui.event.ClickService
import languagesettings.LanguageSettingsContent
import app.places.LocationSource
import reminder.ReminderDateItem
import app.route.detail.RouteSemanticsLambda
import app.penalty.CoroutineLauncher
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Locale

/**
 * Dispatches on kind; first and second are cast per branch, so a kind paired with the wrong
 * argument types throws ClassCastException at call time.
 */
class ScreenActionLambda(
    private val kind: Int,
    private val first: Any,
    private val second: Any,
) : (Any, Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any, p3: Any) {
        when (kind) {
            0 -> {
                // p1 to p3 are locality, list position and section, in that order.
                val locality = p1 as LocationSource
                val position = p2 as Int
                val section = p3 as Int
                val model = first as AnalyticsViewModel
                // The click is tracked before resolution starts.
                model.analytics.trackEvent(ClickLocality(locality, position, section))
                (second as AddressResolutionViewModel).startResolution(locality)
            }
            // Ignores all three call arguments and renders from the captured date-time and date.
            1 -> {
                ReminderDateItem(
                    Modifier,
                    first as LocalDateTime,
                    second as LocalDate,
                )
            }
            2 -> {
                val position = p1 as Int
                val flag = p2 as Boolean
                val info = p3 as ScheduleInfo
                val model = first as AnalyticsViewModel
                // Tracking precedes the forwarded schedule callback.
                model.analytics.trackEvent(ClickRecommendationPosition(position, flag))
                (second as (ScheduleInfo) -> Unit).invoke(info)
            }
            // Shows the two captured strings joined as "first: second".
            3 -> {
                Text(
                    first as String + ": " + second as String
                )
            }
            // Only the padding comes from the call; the list state and locale are captured.
            4 -> {
                val values = p1 as PaddingValues
                LanguageSettingsContent(
                    Modifier,
                    values,
                    first as LazyListState,
                    second as Locale,
                    RouteSemanticsLambda.appLocaleSetter,
                )
            }
            else -> {
                val list = p1 as List<*>
                val service = p2 as Service
                val index = p3 as Int
                val model = first as AnalyticsViewModel
                model.analytics.trackEvent(ClickService(list.size, index, service))
                (second as (List<*>, Any, Boolean) -> Unit)(list, CoroutineLauncher.wrap(service), true)
            }
        }
    }
}
