/*
 * Draws a full-width place skeleton for each lazy item, inset 24dp on both sides; the item index
 * is ignored.
 */
package app.ui.routeplanner

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.component.PlaceSkeleton

internal val ItemsContentLambda: @Composable LazyItemScope.(Int) -> Unit = {
    PlaceSkeleton(modifier = Modifier.fillParentMaxWidth().padding(horizontal = 24.dp))
}
