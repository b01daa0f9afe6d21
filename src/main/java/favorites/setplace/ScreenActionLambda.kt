package favorites.setplace

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.core.os.LocaleListCompat
import androidx.compose.ui.Modifier
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.featurecommon.address.AddressResolutionViewModel
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.repository.privarel.model.route.ScheduleInfo
import app.ui.event.ClickLocality
import app.ui.event.ClickRecommendationPosition
import app.ui.event.ClickService
import settings.screen.LanguageSettingsList
import app.places.LocationSource
import app.notification.ReminderDayHeadline
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Locale

/**
 * Dispatches on kind; first and second are cast per branch, so a kind paired with the wrong
 * argument types throws ClassCastException at call time. Kinds 1, 3 and 4 are composable content
 * and are shown through the composable invokes.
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
                // The set-place screen is no destination search.
                model.analytics.trackEvent(ClickLocality(locality, position, section, false))
                (second as AddressResolutionViewModel).resolveLocality(locality)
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
            else -> {
                val list = p1 as List<*>
                val service = p2 as Service
                val index = p3 as Int
                val model = first as AnalyticsViewModel
                model.analytics.trackEvent(ClickService(list.size, index, service))
                (second as (List<*>, Any, Boolean) -> Unit)(list, listOf(service), true)
            }
        }
    }

    @Composable
    operator fun invoke() {
        when (kind) {
            // Renders from the captured date-time and date.
            1 -> ReminderDayHeadline(
                Modifier,
                first as LocalDateTime,
                second as LocalDate,
            )
            // Shows the two captured strings joined as "first: second".
            else -> Text(
                first as String + ": " + second as String
            )
        }
    }

    /** Kind 4: only the padding comes from the call; the list state and locale are captured. */
    @Composable
    operator fun invoke(values: PaddingValues) {
        LanguageSettingsList(
            Modifier,
            values,
            first as LazyListState,
            second as Locale,
        ) { locale -> AppCompatDelegate.setApplicationLocales(LocaleListCompat.create(locale)) }
    }
}
