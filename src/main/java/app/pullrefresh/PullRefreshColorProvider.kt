package app.pullrefresh

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * Supplies the indicator color: the loading color while loading, otherwise the given color.
 */
class PullRefreshColorProvider(
    private val isLoading: Boolean,
    private val loadingIndicatorColorProvider: Color,
    private val iconLoadingColor: State<Color>,
) : () -> Color {
    /**
     * Read on each call, so a change to iconLoadingColor is picked up, whereas isLoading is fixed
     * when the provider is built.
     */
    override fun invoke(): Color {
        return if (isLoading) {
            iconLoadingColor.value
        } else {
            loadingIndicatorColorProvider
        }
    }
}
