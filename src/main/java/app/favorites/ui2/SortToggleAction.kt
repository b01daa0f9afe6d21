/*
 * Flips edit mode and logs the new mode.
 */
package app.favorites.ui2

import androidx.compose.runtime.MutableState
import app.ui.event.ReorderToggle
import de.zenbetro.info.analytics.AnalyticsViewModel

/**
 * 並び替えの編集状態をトグルし、解析イベントを送信する。
 */
internal class SortToggleAction(
    private val current: Boolean,
    private val analytics: AnalyticsViewModel,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // Inverts the captured value rather than state.value, so repeated taps before
        // recomposition repeat the same result: current false always gives true.
        state.value = !current
        analytics.analytics.trackEvent(ReorderToggle(state.value))
    }
}
