/*
 * Lays out a leg's summary in one centred row of icon, vertical rule and text, all tinted with
 * tintColor. The row's height is pinned to its intrinsic minimum, so the rule, which fills the
 * height, is as tall as the tallest child rather than stretching to the whole available height.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.util.withSpSize
import app.feature.support.formatDistance
import app.parcel.Bicycle
import app.parcel.SpecialTransportRoot
import app.route.compose.AppTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R
import java.time.Duration

/**
 * Info row for a non-transit leg, as Kotlin (the compiled form stays in IndividualPathInfoContent.kt):
 * the bicycle or walking icon, a thin divider and the duration, with the footpath's length if known.
 */
@Composable
fun IndividualPathInfoContent(type: SpecialTransportRoot, tintColor: Color, duration: Duration, footpathMeters: Int?) {
    Row(
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp).height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Bicycle gets the bicycle icon; every other SpecialTransportRoot falls back to the
        // walking icon.
        val iconRes = if (type is Bicycle) R.drawable.ic_bicycle_big else R.drawable.ic_walking
        // The icon has no description because the text next to it carries the leg's information.
        Image(painterResource(iconRes), null, Modifier.withSpSize(16), colorFilter = ColorFilter.tint(tintColor))
        // This is a 1 dp box filled with tintColor. fillMaxHeight gives it a bounded height only
        // because the row is sized with IntrinsicSize.Min.
        Box(Modifier.padding(horizontal = 6.dp).fillMaxHeight().width(1.dp).background(tintColor))
        // toMinutes drops any leftover seconds: a 90-second leg shows 1 and a 59-second leg shows
        // 0.
        val durationText = duration.toMinutes().toString()
        // Any non-null length, 0 included, takes this branch: the minutes are first wrapped in the
        // common minutes text, then combined with the formatted distance in the footpath template.
        val statusText = if (footpathMeters != null) {
            stringResource(
                R.string.route_detail_footpath_info,
                stringResource(R.string.common_time_minutes, durationText),
                formatDistance(footpathMeters, LocalContext.current),
            )
        } else {
            // Without a length, the bare minute count goes into the short template, with no
            // distance.
            stringResource(R.string.route_schedule_no_path_short_info_footpath, durationText)
        }
        // The text uses the same tint as the icon and the rule, so the three read as one unit.
        Text(text = statusText, color = tintColor, style = AppTheme.typographies.info)
    }
}
