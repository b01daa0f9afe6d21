/*
 * Composable tab body that draws the tab's title with the given padding and shows it as selected
 * when this tab's index matches the selected index.
 */
package ui.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class TabItemContent(
    private val selectedIndex: Int,
    private val index: Int,
    private val padding: PaddingValues,
    private val title: String
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        // Selection is recomputed on each composition from the two indices, so the tab counts as
        // selected only while index equals selectedIndex.
        TabText(
            modifier = Modifier.padding(padding),
            text = title,
            selected = selectedIndex == index
        )
    }
}
