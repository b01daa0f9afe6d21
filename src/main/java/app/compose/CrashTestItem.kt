/*
 * Draws a fixed "Test-Crash" row that ends the process as soon as it is tapped.
 */
package app.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.modifier.clickable
import app.route.compose.HvvTheme.colors
import app.route.compose.HvvTheme.shapes
import app.route.compose.HvvTheme.typographies
import kotlin.system.exitProcess

internal object CrashTestItem {
    @Composable
    fun LazyItemScope.renderItem() {
        Text(
            text = "Test-Crash",
            modifier = Modifier
                .fillParentMaxWidth()
                .clip(shapes.listItem)
                .clickable(tag = "AppInfo.crash") { exitProcess(-1) }
                .padding(8.dp),
            color = colors.link,
            style = typographies.body,
        )
    }
}
