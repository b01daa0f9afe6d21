/*
 * Draws a centered drag handle above the sheet content. It fades out while the sheet is allowed to
 * consume scroll and fades back in otherwise.
 */
package app.wallet

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import ui.component.DragHandle
import ui.component.ExpandableSheetState

@Composable
public fun LazyItemScope.WalletSheetFadeItem(sheetState: ExpandableSheetState) {
  Box(
      modifier = Modifier.fillMaxWidth().padding(8.dp)
  ) {
    // The derived state is remembered per sheetState, so recomposition happens only when the
    // boolean flips. For example, when the sheet becomes allowed to consume scroll, the target
    // becomes 0f and the alpha animates from 1 to 0.
    DragHandle(
        modifier =
            Modifier.align(Alignment.Center)
                .alpha(
                    animateFloatAsState(
                            if (!remember(sheetState) { derivedStateOf { sheetState.isAllowedToConsumeScroll() } }
                                .value) 1f
                            else 0f
                        )
                        .value
                )
    )
  }
}
