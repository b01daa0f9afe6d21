package app.web

import androidx.compose.runtime.Composable
import ui.component.Toolbar

/**
 * The web page's bar: the page title and a close button.
 */
@Composable
fun WebViewTopBar(title: String, onNavigationClick: () -> Unit) {
    Toolbar(title = title, iconRes = onNavigationClick)
}
