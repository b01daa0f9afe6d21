/*
 * Calls one of three composables with stored arguments, chosen by an integer type: 0 for headline,
 * 1 for PullRefresh, and any other value for FullscreenLoading.
 */
package ui.component

import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.pullrefresh.PullRefresh
import ui.fullscreen.FullscreenLoading

// Re-invokes the composable that a recompose scope belongs to, selected by [type].
internal class ComposableInvoker(
    private val modifier: Modifier,
    private val data: Any,
    private val colors: Long,
    private val typography: Int,
    private val arguments: Int,
    private val type: Int,
) : (Composer, Int) -> Unit {

    /**
     * Builds the PullRefresh case: the state becomes data, the offset fills colors, and the two
     * ints fill typography and arguments.
     */
    constructor(
        state: PullRefreshState,
        refreshingOffset: Long,
        modifier: Modifier,
        modifier0: Int,
        modifier1: Int,
    ) : this(modifier, state, refreshingOffset, modifier0, modifier1, 1)

    /**
     * The changed value passed in is not used; the stored typography flags are sent instead, with
     * their lowest bit set, through updateChangedFlags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (type) {
            0 -> ui.component.headline(modifier, data as String, colors, composer, updateChangedFlags(typography or 0x1), arguments)
            1 -> PullRefresh(data as PullRefreshState, colors, modifier, composer, updateChangedFlags(typography or 0x1), arguments)
            else -> FullscreenLoading(modifier, data as Color, colors, composer, updateChangedFlags(typography or 0x1), arguments)
        }
    }
}
