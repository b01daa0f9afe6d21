/*
 * Chooses between two composables that take the same arguments: mode 0 renders Button, and any
 * other mode renders ErrorMessage, each receiving the modifier, error state, value and content.
 */
package ui.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.error.ErrorState

class DispatchingComposable(
   private val modifier: Modifier,
   private val state: ErrorState,
   private val value: Long,
   private val content: (PaddingValues) -> Unit,
   private val mode: Int
) : @Composable () -> Unit {
   @Composable
   override fun invoke() {
        when (mode) {
            0 -> Button(modifier, state, value, content)
            else -> ErrorMessage(modifier, state, value, content)
        }
    }
}
