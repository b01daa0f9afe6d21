/*
 * Composable content for one path segment: a centred row holding an icon chosen by leg type, a 1
 * dp vertical divider, and a text with the duration and, when known, the footpath distance, all
 * drawn in one tint colour.
 */
package ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import formatting.formatMeters
import java.time.Duration
import app.compose.util.withSpSize as spSizeModifier
import app.route.compose.AppTheme
import time.DurationFormatter
import transport.Ride
import app.parcel.SpecialTransportRoot
import transport.Wait

class IndividualPathInfoContent(
    private val legType: SpecialTransportRoot,
    private val tintColor: Color,
    private val duration: Duration,
    private val footpathMeters: Int?,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Mask 11 checks this lambda's change bits. A value of 2 means nothing changed, so when
        // the composer is skipping, the previous output is kept.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    215760793, changed, -1,
                    "de.zenbetro.info.ui.component.IndividualPathInfo.<anonymous>.<anonymous> (IndividualPathInfo.kt:87)"
                )
            }

            // IntrinsicSize.Min makes the row only as tall as its children's minimum intrinsic
            // height, so the divider's fillMaxHeight matches the icon and text instead of
            // stretching.
            Row(
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 6.dp)
                    .height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This when has no else branch, so a new subtype of SpecialTransportRoot stops it
                // from compiling until that subtype gets an icon.
                val iconRes = when (legType) {
                    is Ride -> R.drawable.ic_bicycle_big
                    is Wait -> R.drawable.ic_walking
                }
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.spSizeModifier(16),
                    colorFilter = ColorFilter.tint(tintColor),
                )
                Box(
                    modifier = Modifier
                        .padding(horizontal = 6.dp)
                        .fillMaxHeight()
                        .width(1.dp)
                        .background(tintColor)
                )
                // The minute count as text is used twice: inside the minutes string, and directly
                // in the short text when no distance is known.
                val minutes = DurationFormatter.formatMinutes(duration)
                val durationText = minutes.toString()
                val minutesText = stringResource(R.string.common_time_minutes, durationText)
                // With a distance, the long text combines the minutes string and formatMeters,
                // which needs the current Context. A null distance selects the short text with the
                // bare minute number.
                val statusText = if (footpathMeters != null) {
                    stringResource(
                        R.string.route_detail_footpath_info,
                        minutesText,
                        formatMeters(footpathMeters, LocalContext.current),
                    )
                } else {
                    stringResource(R.string.route_schedule_no_path_short_info_footpath, durationText)
                }
                Text(
                    text = statusText,
                    color = tintColor,
                    style = AppTheme.typographies.info,
                )
            }

            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
