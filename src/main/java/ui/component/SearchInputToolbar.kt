package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.common.util.getContext
import app.places.LocationSource
import app.route.compose.HvvTheme

/**
 * A search header on the arc toolbar: [titleText] in [titleColor] above a search field that starts
 * from [locationSource]'s name, else from [initialText]; [placeholder] is the field's hint and
 * [contentDescription] its supporting text. [elevation] is the toolbar's expansion progress.
 * (The first commit's compiled form is SearchInputToolbarKt.java beside this file.)
 */
@Composable
fun SearchInputToolbar(
    modifier: Modifier = Modifier,
    locationSource: LocationSource? = null,
    initialText: String? = null,
    titleText: String,
    titleColor: Color = HvvTheme.colors.toolbarTitle,
    placeholder: String = "",
    contentDescription: String,
    elevation: Float = 1f,
    backgroundColor: Color = HvvTheme.colors.toolbarBackground,
    onNavigationClick: () -> Unit = {},
    onTextChange: (String) -> Unit = {},
    onClearClick: (() -> Unit)? = {},
) {
    val toolbarContent = SearchToolbar(
        titleText, titleColor, locationSource, placeholder, contentDescription, onTextChange,
        onClearClick ?: {}, onNavigationClick, getContext(), initialText,
    )
    ArcToolbar(modifier, elevation, 0.dp, backgroundColor) { padding -> toolbarContent(this, padding) }
}
