package app.favorites

import app.route.compose.HvvTheme
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.modifier.clickable as taggedClickable
import app.ui.text.ClickableText
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place
import app.favorites.ui2.ConfigLambda
import app.favorites.ui2.SortToggleAction
import app.color.toComposeColor

/**
 * "Edit"/"Done" toggle for sorting the places; invisible while there are fewer
 * than two places to sort.
 */
@Composable
internal fun AnimatedContentScope.SortToggleContent(
    sorting: Boolean,
    places: SnapshotStateList<Place>,
    analytics: AnalyticsViewModel,
    sortingState: MutableState<Boolean>,
) {
    // Sorting needs at least two places; with zero or one the toggle is fully transparent.
    val enabled = places.size > 1
    val text = stringResource(if (sorting) R.string.favorites_sort_done else R.string.favorites_sort_edit)
    val style = HvvTheme.typographies.action
    val color = HvvTheme.colors.actionText.toComposeColor()
    // Alpha 0 hides the toggle, but it keeps its space, so the row height does
    // not change with the place count. The click handler works only while enabled.
    val modifier = Modifier
        .padding(vertical = 4.dp)
        .clip(HvvTheme.shapes.action)
        .taggedClickable("FavoritePlaces.reorder", enabled = enabled, onClick = SortToggleAction(sorting, analytics, sortingState))
        .padding(8.dp)
        .alpha(if (enabled) 1f else 0f)
    // Keyed on enabled, so the semantics are rebuilt only when the count crosses two.
    val semanticsConfig = remember(enabled) { ConfigLambda(enabled) }
    ClickableText(text, modifier.semantics(properties = semanticsConfig), color, style = style)
}
