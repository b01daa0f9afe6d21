/*
 * Draws one row of a lazy list and uses kind to choose between a transport-type toggle button and
 * a place entry. For transport types, it builds accessibility label and hint strings from whether
 * the item is in the current selection and how large that selection is. It then hands toggling to
 * SwitchingBooleanLambda kind 0, which reports the item together with the negation of its selected
 * state. Every other kind renders a full-width PlaceItem, and its tap goes through
 * IndexedAnnouncementCallback.
 */
package app.departure

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import announcements.overview.IndexedAnnouncementCallback
import app.common.util.getContext as currentContext
import app.parcel.TransportType
import app.util.formatLocalizedName
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.locality.Place
import ui.component.PlaceItem
import ui.component.TransportationTypeSelectionButton

/**
 * list, selection and onChange are untyped, so each branch casts them; an entry of the wrong type
 * for the chosen kind throws ClassCastException during composition.
 */
internal class LazyItemContentLambda(
    val kind: Int,
    val list: List<Any?>,
    val selection: List<Any?>,
    val onChange: Function2<*, *, *>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // index comes from the lazy list's item count and must be within list's bounds.
                val item = list[index] as TransportType
                // Selection is checked by equality, so an item counts as selected if an equal
                // transport type is in selection.
                val isSelected = selection.contains(item)
                val context = currentContext()
                val name = formatLocalizedName(context, item)
                // The name is wrapped in an active or inactive phrase only once something is
                // selected. With an empty selection, or when no localized name exists, the plain
                // name is the label, and that name may be null.
                val a11yLabel = if (name != null && selection.isNotEmpty()) {
                    if (isSelected) stringResource(R.string.a11y_active_with_placeholder, name) else stringResource(R.string.a11y_inactive_with_placeholder, name)
                } else {
                    name
                }
                // The hint has four cases. If nothing is selected, tapping shows only this type.
                // If the item is the sole selection, for example selection [bus] with item bus,
                // the hint says it is already active. If the item is selected among several, the
                // hint offers to show it again. If the item is not selected while others are, the
                // hint offers to show it as well.
                val a11yHint = if (selection.isEmpty()) {
                    stringResource(R.string.a11y_transport_only_android)
                } else if (isSelected && selection.size == 1) {
                    stringResource(R.string.a11y_transport_activated_android)
                } else if (isSelected) {
                    stringResource(R.string.a11y_transport_show_again_android)
                } else {
                    stringResource(R.string.a11y_transport_show_additional_android)
                }
                TransportationTypeSelectionButton(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    transportType = item,
                    isActive = isSelected,
                    transportLabel = a11yLabel,
                    transportHint = a11yHint,
                    onSelectionChange = SwitchingBooleanLambda(0, onChange, isSelected, item),
                )
            }
            else -> {
                // Any kind other than 0 assumes list holds Place entries and that onChange takes a
                // Place and its position (the selection's size plus index).
                val place = list[index] as Place
                // The cast is unchecked, so a callback with different parameter types only fails
                // when it is invoked.
                @Suppress("UNCHECKED_CAST")
                PlaceItem(
                    modifier = with(scope) { Modifier.fillParentMaxWidth() }
                        .padding(horizontal = 24.dp),
                    place = place,
                    showEdit = false,
                    onTap = IndexedAnnouncementCallback(selection, onChange as (Any, Int) -> Unit, index, 2),
                )
            }
        }
    }
}
