/*
 * Overload that calls ScheduleSkeleton with a fixed 16 dp top padding modifier.
 */
package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

@Composable
fun ScheduleSkeleton() {
    ScheduleSkeleton(Modifier.padding(top = 16.dp))
}
