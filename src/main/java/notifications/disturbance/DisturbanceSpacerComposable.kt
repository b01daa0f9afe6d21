/*
 * A lazy-list item that adds 72 sp of blank height, converted to dp through toDp, so it is
 * measured in sp units rather than fixed dp.
 */
package notifications.disturbance

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.sp
import app.compose.util.toDp

private object DisturbanceSpacerComposable {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(Modifier.height(72.sp.toDp()))
    }
}
