package app.compose

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.util.readRawResource
import app.common.util.getContext
import app.modifier.clickable
import app.route.compose.HvvTheme
import ui.component.Toolbar

/**
 * The licences of the libraries the app ships (route "licenses", the app info's Licenses link). The
 * tree holds no screen for it, only the reader of the licence resources ([readRawResource]): each
 * line of raw/third_party_license_metadata is "offset:length name", the place of that library's
 * text in raw/third_party_licenses. A tap on a library shows its licence; back returns to the list.
 */
@Composable
fun LicensesScreen(onNavigationClick: () -> Unit) {
    val context = getContext()
    val licenses = remember {
        context.readRawResource("third_party_license_metadata", 0, 0).lines().filter { it.isNotBlank() }.map { line ->
            val (place, name) = line.split(' ', limit = 2)
            val (offset, length) = place.split(':')
            name to { context.readRawResource("third_party_licenses", length.toInt(), offset.toLong()) }
        }
    }
    var shown by remember { mutableStateOf<Pair<String, String>?>(null) }
    BackHandler(enabled = shown != null) { shown = null }
    Scaffold(
        modifier = Modifier.background(HvvTheme.colors.background).statusBarsPadding(),
        topBar = {
            Toolbar(title = shown?.first ?: "Licenses", iconRes = {
                if (shown != null) shown = null else onNavigationClick()
            })
        },
    ) { padding ->
        LazyColumn(Modifier.padding(16.dp), contentPadding = padding) {
            val text = shown?.second
            if (text != null) {
                item { Text(text, color = HvvTheme.colors.text, style = HvvTheme.typographies.body) }
            } else {
                items(licenses) { (name, read) ->
                    Text(
                        text = name,
                        modifier = Modifier.fillParentMaxWidth().clickable(tag = "Licenses.entry") { shown = name to read() }.padding(8.dp),
                        color = HvvTheme.colors.text,
                        style = HvvTheme.typographies.body,
                    )
                }
            }
        }
    }
}
