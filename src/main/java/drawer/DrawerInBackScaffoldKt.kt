/*
 * Lays out a screen with its drawer behind the main content, then stacks the app's overlay hosts
 * above it. DrawerInBackScaffold takes the drawer, selection, tooltip, loading and snackbar states
 * from one HostStates object. It gives the drawer state to DrawerInBack and each remaining state
 * to its matching host slot. DrawerInBack builds a DrawerInBackContent from its arguments and runs
 * it inside a full-size BoxWithConstraints.
 */
package drawer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.DrawerValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import host.rememberHostStates
import state.rememberDrawerState
import app.route.compose.AppTheme
import app.compose2.LoadingHostState
import app.screen.lambdas.SelectionDialogState
import tooltip.TooltipHostState

/**
 * Composes the drawer-behind layout alone, without any overlay hosts. When no state is passed, a
 * closed drawer state is remembered here, so it lasts across recompositions but belongs to this
 * call. The content color defaults from the container color through contentColorFor. One coroutine
 * scope is remembered per call and handed to DrawerInBackContent.
 */
@Composable
internal fun DrawerInBack(
        modifier: Modifier = Modifier,
        drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed),
        gesturesEnabled: Boolean = true,
        containerColor: Color = MaterialTheme.colors.surface,
        drawerContent: @Composable ColumnScope.() -> Unit,
        contentColor: Color = contentColorFor(containerColor),
        screenContent: @Composable () -> Unit
) =
        rememberCoroutineScope().let { scope ->
            BoxWithConstraints(modifier = modifier.fillMaxSize()) {
                // The DrawerInBackContent is invoked while the BoxWithConstraints scope is still
                // the outer receiver. A new instance is built on every recomposition of this box.
                with(DrawerInBackContent(
                        drawerState = drawerState,
                        gesturesEnabled = gesturesEnabled,
                        containerColor = containerColor,
                        contentColor = contentColor,
                        coroutineScope = scope,
                        drawerContent = drawerContent,
                        screenContent = screenContent
                )) { invoke() }
            }
        }

/**
 * Children of the outer Box are drawn in order, so later hosts paint over earlier ones. The order
 * is the drawer layout, then the selection dialog, tooltip and fullscreen loading hosts, and last
 * the snackbar, which stays above a loading overlay. The whole stack is inset by the navigation
 * bars.
 */
@Composable
internal fun DrawerInBackScaffold(
        modifier: Modifier = Modifier,
        hostStates: HostStates = rememberHostStates(),
        screenContainerColor: Color = AppTheme.colors.surface,
        screenContentColor: Color = AppTheme.colors.onSurface,
        gesturesEnabled: Boolean = true,
        drawerContainerColor: Color = AppTheme.colors.surface,
        drawerContentColor: Color = AppTheme.colors.onSurface,
        drawerContent: @Composable ColumnScope.() -> Unit,
        screenContent: @Composable () -> Unit = {},
        fullscreenLoadingHost: @Composable (LoadingHostState) -> Unit,
        selectionHost: @Composable (SelectionDialogState) -> Unit,
        snackbarHost: @Composable (SnackbarHostState) -> Unit,
        tooltipHost: @Composable (TooltipHostState) -> Unit,
        content: @Composable () -> Unit,
        onNavigate: () -> Unit = {}
) =
        LocalContext.current.let { context ->
            rememberCoroutineScope().let { scope ->
                Box(modifier = modifier.navigationBarsPadding()) {
                    // The scaffold's content goes into DrawerSurface's drawer slot, and
                    // screenContent goes into its content slot. DrawerSurface is built and invoked
                    // at once. The context and scope are captured once at scaffold level, and
                    // onNavigate is passed as onClose.
                    DrawerInBack(
                            drawerState = hostStates.drawerState,
                            gesturesEnabled = gesturesEnabled,
                            containerColor = drawerContainerColor,
                            contentColor = drawerContentColor,
                            drawerContent = drawerContent,
                            screenContent = {
                                DrawerSurface(
                                        containerColor = screenContainerColor,
                                        contentColor = screenContentColor,
                                        state = hostStates,
                                        drawer = { content() },
                                        content = screenContent,
                                        context = context,
                                        scope = scope,
                                        onClose = onNavigate
                                )()
                            }
                    )

                    selectionHost(hostStates.selectionDialogHostState)

                    tooltipHost(hostStates.tooltipHostState)

                    fullscreenLoadingHost(hostStates.fullscreenLoadingHostState)

                    Box(
                            modifier = Modifier.imePadding().align(Alignment.BottomCenter)
                    ) {
                        // The snackbar is aligned to the bottom center and lifted by imePadding,
                        // so an open keyboard does not cover it.
                        snackbarHost(hostStates.snackbarHostState)
                    }
                }
            }
        }
