/*
 * Holds fixed arguments for one CollapsingStationSequenceToolbar call and emits that toolbar when
 * invoked in composition, with current passed as curr. A new progress value needs a new instance
 * to reach the toolbar.
 */
package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.parcel.Line
import app.parcel.LineSequenceStation

class ComposableCallWrapper2(
    private val modifier: Modifier,
    private val line: Line,
    private val current: LineSequenceStation,
    private val next: LineSequenceStation,
    private val progress: Float,
    private val contentColor: Long,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        CollapsingStationSequenceToolbar(
            modifier = modifier,
            line = line,
            curr = current,
            next = next,
            progress = progress,
            contentColor = contentColor,
            onClick = onClick
        )
    }
}
