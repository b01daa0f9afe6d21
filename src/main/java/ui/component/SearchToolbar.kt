/*
 * Search screen toolbar that places a title above a SearchInput, padded below the status bar. The
 * query text lives in a remembered state seeded from the location's display name, falling back to
 * the default text and then to an empty string. Edits go through a TextStateUpdater built from the
 * caller's query callback and that state, and the state's current value is what the input
 * displays.
 */
package ui.component

import android.content.Context
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.places.LocationSource
import app.route.compose.HvvTheme

class SearchToolbar(
    private val title: String,
    private val titleColor: Color,
    private val location: LocationSource?,
    private val hint: String,
    private val supportingText: String,
    private val onQueryChange: (String) -> Unit,
    private val onSearch: () -> Unit,
    private val onClose: () -> Unit,
    private val context: Context,
    private val defaultText: String?
) {
    @Composable
    operator fun invoke(scope: BoxScope, values: PaddingValues) {
        // The bottom gets 10dp plus the scaffold's bottom padding, for example 10dp + 56dp = 66dp.
        val modifier = Modifier.statusBarsPadding()
            .padding(horizontal = 16.dp, vertical = 10.dp)
            .padding(bottom = values.calculateBottomPadding())
        Column(modifier = modifier) {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = titleColor,
                style = HvvTheme.typographies.toolbarTitle
            )
            // The initial text follows the location and falls back to the default text.
            val state = remember(location) {
                // Only a change of location re-seeds the text; a new defaultText on its own keeps
                // the existing state, because it is not a key.
                mutableStateOf(location?.displayName(context) ?: (defaultText ?: ""))
            }
            // Rebuilt only when the callback or the state holder changes.
            val onTextChange = remember(onQueryChange, state) {
                TextStateUpdater(onQueryChange, state)
            }
            SearchInput(
                modifier = Modifier.padding(top = 16.dp, bottom = 10.dp),
                location = location,
                title2 = state.value,
                showTitleWithSearchIcon = true,
                actZoom = true,
                hint = hint,
                supportingText = supportingText,
                onQueryChange = onTextChange,
                onSearch = onSearch,
                onClose = onClose
            )
        }
    }
}
