/*
 * Holds one captured value and a kind code that decides how the value is rendered. For kind 0,
 * renderDialog treats the value as composable dialog content and lays a snackbar host over it. For
 * any other kind, it treats the value as a coroutine scope that drives a reminder dialog.
 * renderPenalties treats the value as a composable that turns a set of penalties into text.
 */
package app.navigation2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.common.StopPromptingReminderDialog
import app.navigation.ActionDispatcher
import app.route.compose.LocalColors
import app.route.compose.LocalSnackbarHostState
import app.route.compose.LocalTypography
import app.ui.snackbar.AppSnackbarHost
import kotlinx.coroutines.CoroutineScope

class ComposeLambdaHolder(val captured: Any, val kind: Int) {
    @Composable
    fun renderDialog(navBackStackEntry: NavBackStackEntry, dismissDialog: (String) -> Unit) {
        when (kind) {
            0 -> {
                // remember keeps one SnackbarHostState across recompositions. Providing it through
                // LocalSnackbarHostState lets the dialog content show snackbars in this host.
                val snackbarHostState = remember { SnackbarHostState() }
                CompositionLocalProvider(LocalSnackbarHostState provides snackbarHostState) {
                    Box {
                        (captured as @Composable (NavBackStackEntry, (String) -> Unit) -> Unit).invoke(
                            navBackStackEntry,
                            dismissDialog
                        )
                        // This box is drawn after the content, so it sits on top. It is aligned to
                        // the bottom center and padded above the keyboard and the navigation bar.
                        Box(
                            modifier = Modifier
                                .imePadding()
                                .navigationBarsPadding()
                                .align(Alignment.BottomCenter),
                        ) {
                            AppSnackbarHost(hostState = snackbarHostState)
                        }
                    }
                }
            }

            else -> StopPromptingReminderDialog(
                ActionDispatcher(captured as CoroutineScope, dismissDialog)
            )
        }
    }

    @Composable
    fun renderPenalties(
        animatedContentScope: AnimatedContentScope, penalties: Set<String>,
    ) {
        // The text takes the secondary text color and the copy3 style from the current theme
        // locals.
        Text(
            text = (captured as @Composable (Set<String>) -> String).invoke(penalties),
            color = LocalColors.current.textSecondary,
            style = LocalTypography.current.copy3,
        )
    }
}
