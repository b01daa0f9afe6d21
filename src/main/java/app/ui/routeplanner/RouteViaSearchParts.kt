package app.ui.routeplanner

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.places.Contact
import app.route.compose.LocalColors
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.database.entity.smex.SmexPlace
import ui.component.PlaceItem
import ui.component.SearchInputToolbar

/**
 * The via search's header: the search field for the stopover (showing the current via [place] and
 * the last [query]), with back and clear; every change of the text goes to [onQueryChange].
 */
@Composable
internal fun SearchHeader(
    place: Place?,
    query: String?,
    onNavigationClick: () -> Unit,
    onQueryChange: (String) -> Unit,
) {
    SearchInputToolbar(
        locationSource = place,
        placeholder = stringResource(R.string.home_search_hint),
        titleText = stringResource(R.string.a11y_via_add),
        titleColor = LocalColors.current.stationSearchHeaderContent,
        initialText = query.orEmpty(),
        contentDescription = stringResource(R.string.a11y_via_add),
        backgroundColor = LocalColors.current.stationSearchHeaderBackground,
        onNavigationClick = onNavigationClick,
        onTextChange = onQueryChange,
        onClearClick = { onQueryChange("") },
    )
}

/**
 * One section of the via search's list: each entry's place (a stored place, a searched place or a
 * contact's place) as a card; a tap hands the place on with its position in the whole list,
 * [offset] plus its index here. Entries without a place are left out.
 */
internal fun LazyListScope.renderItems(items: List<Any>, offset: Int, onPlaceClick: (Place, Int) -> Unit) {
    itemsIndexed(items) { index, item ->
        val place = when (item) {
            is Place -> item
            is SmexPlace -> item.place
            is Contact -> item.place
            else -> null
        } ?: return@itemsIndexed
        PlaceItem(
            modifier = Modifier.fillParentMaxWidth().padding(horizontal = 24.dp),
            place = place,
            showEdit = false,
            onTap = { onPlaceClick(it, offset + index) },
        )
    }
}
