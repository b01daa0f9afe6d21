/*
 * Renders the announcement search field as a lazy list item. The caller holds the text value,
 * edits go out through onValueChange, and onSearch is passed through unchanged.
 */
package announcements.overview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ui.component.AnnouncementsSearchInput

class SearchInputItem(
        private val value: TextFieldValue,
        private val onValueChange: (TextFieldValue) -> Unit,
        private val onSearch: () -> Unit
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The accessibility label is read from a string resource, so it follows the device locale.
        // It has to be resolved here because stringResource is itself composable.
        val a11yLabel = stringResource(R.string.a11y_announcement_input)
        // The two padding calls stack, giving 24dp above and 16dp on each side.
        AnnouncementsSearchInput(
                modifier = Modifier
                        .padding(top = 24.dp)
                        .padding(horizontal = 16.dp),
                searchValue = value,
                onValueChange = onValueChange,
                onSearch = onSearch,
                contentDescription = a11yLabel
        )
    }
}
