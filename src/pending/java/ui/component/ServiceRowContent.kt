/*
 * Composable content that draws a collapsing toolbar for a line item. Variant 0 uses
 * CollapsingLineToolbar, and any other variant uses CollapsingServiceToolbar. Both receive the
 * same modifier, spacing, color and click handler.
 */
package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.parcel.Line
import de.zenbetro.info.repositories.database.entity.line.Service

class ServiceRowContent(
    private val modifier: Modifier,
    private val item: Line,
    private val spacing: (Float),
    private val color: (Color),
    private val onClick: () -> Unit,
    private val variant: Int,
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        val modifier1: Modifier = modifier
        return when(variant) {
            0 -> CollapsingLineToolbar(modifier1, item, spacing, color, onClick)
            else -> CollapsingServiceToolbar(modifier1, item as Service, spacing, color, onClick)
        }
    }
}
