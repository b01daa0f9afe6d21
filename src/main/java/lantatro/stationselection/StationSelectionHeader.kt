/*
 * Draws the top of the alarm's station selection: a bar with the up button and, below it, the
 * line's name and the two stations that bound the chosen range, all on the header colour. The
 * header stacks the bar and both texts in one column and hands its navigation callback straight to
 * the bar's button.
 */
package lantatro.stationselection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.parcel.Line
import app.route.compose.HvvTheme
import app.util.StationSequence
import de.eos.uptrade.android.fahrinfo.hamburg.R

/** The station selection's bar: the up button, read out as the way back, on the header's colour. */
@Composable
internal fun StationSelectionTopBar(modifier: Modifier = Modifier, onNavigationClick: () -> Unit) {
    // The caller's modifier comes first, then the full width and the colour, so the colour spans
    // the whole bar however little room the button takes.
    Box(modifier = modifier.fillMaxWidth().background(HvvTheme.colors.headerBackground)) {
        IconButton(onClick = onNavigationClick, modifier = Modifier.padding(8.dp)) {
            Icon(
                painter = painterResource(R.drawable.ic_navigate_up),
                contentDescription = stringResource(R.string.disturbance_alarm_station_selection_navigate_up_cd),
                tint = HvvTheme.colors.headerContent,
            )
        }
    }
}

/**
 * The station selection's header: the up button, the alarm's line and the stations that bound the
 * selected range, from [startIndex] to [endIndex] of [stations].
 */
@Composable
internal fun StationSelectionHeader(
    modifier: Modifier = Modifier,
    line: Line,
    stations: StationSequence,
    startIndex: Int,
    endIndex: Int,
    onNavigationClick: () -> Unit,
) {
    // The background comes before the status bar padding, so the header colour is also drawn
    // beneath the status bar while the bar and the texts start below it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(HvvTheme.colors.headerBackground)
            .statusBarsPadding(),
    ) {
        StationSelectionTopBar(onNavigationClick = onNavigationClick)
        Text(
            text = line.name,
            modifier = Modifier.padding(horizontal = 24.dp),
            color = HvvTheme.colors.headerContent,
            style = HvvTheme.typography.headline3,
        )
        // Both indices must lie within stations.stations, or the lookup throws; e.g. indices 2 and
        // 5 show the names of the third and sixth stations joined by an en dash, cut to two lines
        // with an ellipsis.
        Text(
            text = "${stations.stations[startIndex].stationName} – ${stations.stations[endIndex].stationName}",
            modifier = Modifier.padding(start = 24.dp, end = 24.dp, top = 4.dp, bottom = 16.dp),
            color = HvvTheme.colors.headerContent,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = HvvTheme.typography.copy2,
        )
    }
}
