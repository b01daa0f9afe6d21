/*
 * Holds the arguments of one of three composable bodies and runs that body when it is invoked with
 * a composer and changed flags. Each constructor fixes kind and maps its own arguments onto the
 * shared fields primary, secondary, enabled and onAction, so the casts in invoke depend on that
 * mapping. Kind 0 draws the AIDA bottom bar, kind 1 the notification top bar, and any other kind a
 * crossfading pull-refresh indicator. Every branch can skip its whole body and wraps its work in
 * trace events only while tracing is in progress.
 */
package qualevex

import actions.TrackedActionLambda
import app.aida.ui.AidaBottomBar
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import app.common.util.getContext
import kotlinx.datetime.Instant as Timestamp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import formatting.DateTimes
import java.time.format.FormatStyle
import kotlin.jvm.internal.Lambda
import notifications.TopBar
import app.pullrefresh.PullRefreshIndicatorContent
import aida.AidaSubscription
import favorites.overview.TabTrackingListener

// Composable content lambdas selected by kind: AIDA bottom bar, notification top bar, pull-refresh crossfade.
@OptIn(ExperimentalMaterialApi::class)
class StateContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val primary: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val secondary: Any?,
    @JvmField val onAction: Any?,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Kind 1 stores the pager state as primary and the analytics view model as secondary, and the
     * top bar branch reads them back from those fields.
     */
    constructor(pagerState: PagerState, enabled: Boolean, analyticsViewModel: AnalyticsViewModel, onAction: () -> Unit) :
        this(1, pagerState, enabled, analyticsViewModel, onAction)

    /**
     * Kind 0 stores the timestamp as primary and the subscription as secondary, and either one may
     * be null.
     */
    constructor(timestamp: Timestamp?, subscription: AidaSubscription?, onAction: () -> Unit, enabled: Boolean) :
        this(0, timestamp, enabled, subscription, onAction)

    /**
     * Kind 2 keeps the progress state in the onAction field, so the else branch reads it from
     * there as a State and not as a callback.
     */
    constructor(enabled: Boolean, state: PullRefreshState, refreshingOffset: State<*>, progress: State<*>) :
        this(2, state, enabled, refreshingOffset, progress)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(c: Composer, key: Int) {
        when (kind) {
            // When key masked with 0xb equals 2 and the composer is skipping, the body is skipped
            // entirely; the same check guards every branch.
            0 -> if ((key and 0xb) == 2 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -780752442, key, -1,
                        "de.zenbetro.info.feature.aida.screen.added.QualeVexScreen.<anonymous> (QualeVexScreen.kt:112)"
                    )
                }
                val timestamp = primary as Timestamp?
                c.startReplaceableGroup(870284012)
                // A null timestamp gives null here, and the warning then receives an empty string
                // as its format argument.
                val formatted: String? = if (timestamp == null) {
                    null
                } else {
                    DateTimes.formatDateTime(timestamp, getContext(c), FormatStyle.SHORT, false, 124)
                }
                // This must pair with the startReplaceableGroup above, or the composer's group
                // stack would be left unbalanced.
                c.endReplaceableGroup()
                val warning = stringResource(
                    R.string.aida_subscription_warning_not_yet_valid,
                    arrayOf<Any>(formatted ?: ""), c, 0x40
                )
                // The warning is passed only while enabled and is null otherwise; the boolean
                // argument is true exactly when a subscription is present.
                AidaBottomBar(
                    if (!enabled) null else warning,
                    stringResource(R.string.aida_subscription_acknowledge, c, 0),
                    (secondary as AidaSubscription?) != null,
                    onAction as () -> Unit,
                    c,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            1 -> if ((key and 0xb) == 2 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1359177635, key, -1,
                        "de.zenbetro.info.feature.notifications.screen.overview.NotificationScreen.<anonymous>.<anonymous> (NotificationScreen.kt:92)"
                    )
                }
                val pagerState = primary as PagerState
                val analyticsViewModel = secondary as AnalyticsViewModel
                // Both the tab listener and the action are built around the same analytics view
                // model taken from secondary.
                TopBar(
                    pagerState,
                    enabled,
                    TabTrackingListener(analyticsViewModel, 1),
                    TrackedActionLambda(onAction as () -> Unit, analyticsViewModel, 21),
                    c,
                    0,
                    0
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
            else -> if ((key and 0xb) == 2 && c.skipping) {
                c.skipToGroupEnd()
            } else {
                if (isTraceInProgress()) {
                    traceEventStart(
                        471044042, key, -1,
                        "de.zenbetro.info.ui.compose.pullrefresh.HvvPullRefreshIndicator.<anonymous> (HvvPullRefreshIndicator.kt:145)"
                    )
                }
                // The crossfade switches on enabled over 100 ms, and its content is built from the
                // pull-refresh state together with the two State values captured by the kind 2
                // constructor.
                Crossfade(
                    enabled,
                    null,
                    tween(100),
                    null,
                    composableLambda(
                        c, 1897860331, true,
                        PullRefreshIndicatorContent(
                            primary as PullRefreshState,
                            secondary as State<*>,
                            onAction as State<*>
                        )
                    ),
                    c,
                    24960,
                    10
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            }
        }
    }
}
