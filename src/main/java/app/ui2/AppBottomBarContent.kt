/*
 * Adapts the bottom bar to the content shape AnimatedVisibility expects: when invoked with the
 * visibility scope, it opens a ConstraintLayout and, inside it, builds a BottomBarContent from the
 * layout scope, its stored values and that visibility scope, then invokes it at once.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.constraintlayout.compose.ConstraintLayout

/**
 * Content shown inside the bottom bar's AnimatedVisibility, laid out with a ConstraintLayout.
 */
class AppBottomBarContent(
    private val showMenu: Boolean,
    private val showSearch: Boolean,
    private val onMenuClick: () -> Unit,
    private val onSearchClick: () -> Unit,
    private val onHomeClick: () -> Unit,
    private val onSettingsClick: MutableState<Boolean>,
    private val showActions: Boolean,
    private val onNavigateClick: (LayoutCoordinates) -> Unit,
    private val modifier: Int
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        ConstraintLayout {
            // Arguments go by position, so showMenu becomes visible, onSettingsClick becomes data
            // and modifier becomes startColor in BottomBarContent.
            BottomBarContent(
                this,
                showMenu,
                showSearch,
                onMenuClick,
                onSearchClick,
                onHomeClick,
                onSettingsClick,
                showActions,
                scope,
                onNavigateClick,
                modifier
            )()
        }
    }
}
