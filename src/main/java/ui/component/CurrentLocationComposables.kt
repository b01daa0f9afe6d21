/*
 * Holds Compose pieces for a current-location card. CurrentLocation draws a full-width Card whose
 * content is produced by CurrentLocationLambda from the click handler and place state.
 * LoadingIndication shows a loading text followed by a small progress indicator. PlaceName shows a
 * place's name only when it has one.
 */
package ui.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import colors.ColorResolver
import app.progress.ProgressIndicator
import app.route.compose.HvvTheme
import app.ticket.availability.ChangeState
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.locality.Place

@Composable
fun CurrentLocation(modifier: Modifier = Modifier, currentPlaceState: ChangeState, onClick: Function0<Unit> = NoOpAction18) {
    Card(
        modifier.fillMaxWidth(),
        content = { CurrentLocationLambda(onClick, currentPlaceState)() }
    )
}

@Composable
fun LoadingIndication() {
    Row(Modifier.padding(top = 2.dp)) {
        val text = stringResource(R.string.route_my_location_loading)
        // With fill set to false the text can shrink to leave room for the indicator, but it does
        // not stretch to fill the row.
        Text(text, Modifier.weight(1.0f, false), color = ColorResolver.resolve(HvvTheme.colors.textColor), style = HvvTheme.typographies.info)
        // The 8.dp start padding separates the indicator from the text.
        ProgressIndicator(Modifier.padding(start = 8.dp).width(26.dp), 26.dp)
    }
}

@Composable
fun PlaceName(place: Place) {
    val placeName = place.fullName
    // A null or blank name makes fullName null, so nothing is emitted.
    val fullName = placeName.takeUnless { it.isNullOrBlank() }
    if (fullName != null) {
        val text = fullName
        // Long names stop after two lines and end with an ellipsis.
        Text(text, Modifier.padding(top = 2.dp), color = ColorResolver.unselected(HvvTheme.colors.textColor), overflow = TextOverflow.Ellipsis, maxLines = 2, style = HvvTheme.typographies.subline1)
    }
}
