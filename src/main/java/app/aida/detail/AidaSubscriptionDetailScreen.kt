/*
 * Builds the AIDA subscription detail screen in Jetpack Compose. The entry composable gets a Hilt
 * view model, collects its state and hands it, the product name from the argument, and callbacks
 * to a stateless overload that lays out a Scaffold with TopBar and DetailBody. On first
 * composition it starts RefreshSubscriptionAction and passes the activity window and its starting
 * brightness to a disposable effect. It also hands navigation callbacks, snackbar host state and
 * context to DetailEffectsCollector. TopBar raises its elevation only once a ticket has loaded,
 * and Content places AidaDetailContent in a full-size constrained box.
 */
package app.aida.detail

import kotlinx.coroutines.CoroutineScope
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.util.BorderOrBrightnessLambda
import app.startup.SwitchLambda
import aida.TicketSuccess
import app.route.compose.HvvTheme
import app.route.compose.LocalSelectionDialogState as LocalDialogState
import app.route.compose.LocalSnackbarHostState
import de.zenbetro.info.navigation.argument.AidaSubscriptionDetailArgument
import java.time.LocalDateTime
import app.common.util.getContext as currentContext
import ui.component.Toolbar
import app.webview.WebViewContent
import app.hvv.common.rememberWebViewState
import de.zenbetro.info.feature.aida.screen.detail.AidaSubscriptionDetailViewModel

@Composable
fun AidaSubscriptionDetailScreen(
    argument: AidaSubscriptionDetailArgument,
    onAnyAidaSubscriptionLeft: (String) -> Unit,
    onNoAidaSubscriptionLeft: () -> Unit,
    onNavigationClick: () -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val dialogState = LocalDialogState.current
    val snackbarHostState = LocalSnackbarHostState.current
    // Walks the context chain up to the hosting activity to reach its window.
    val window = remember {
        var current: Context? = context
        // The loop stops at the first Activity or at a context that is not a wrapper; if no
        // Activity is found, window ends up null.
        while (current is ContextWrapper && current !is Activity) {
            current = current.baseContext
        }
        (current as? Activity)?.window
    }
    // Read once in the first composition, so it keeps the brightness from before the effect below
    // runs; with no window it falls back to 0f.
    val initialBrightness = remember { window?.attributes?.screenBrightness ?: 0f }

    val viewModel: AidaSubscriptionDetailViewModel = hiltViewModel()
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // screen.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // System back goes to the same callback as the toolbar's navigation icon, so both exits leave
    // the screen the same way.
    BackHandler {
        onNavigationClick()
    }
    AidaSubscriptionDetailScreen(
        state = state,
        productName = argument.productName,
        onAction = ScreenActions(context, coroutineScope, dialogState, argument, viewModel, 0).let { action -> { action() } },
        onRetry = { text: String -> SwitchLambda(viewModel, argument)(text) },
        onNavigationClick = onNavigationClick
    )

    // Keyed on Unit, this runs once when the screen enters composition and is cancelled when it
    // leaves; the cast lets the action be invoked with the effect's own CoroutineScope.
    LaunchedEffect(Unit) {
        (RefreshSubscriptionAction(viewModel, argument, null) as suspend (CoroutineScope) -> Any?)(this)
    }

    // Runs once with the window and starting brightness; the returned DisposableEffectResult's
    // cleanup runs when the screen leaves composition.
    DisposableEffect(Unit) { BorderOrBrightnessLambda(window, initialBrightness)(this) as DisposableEffectResult }

    // Because the key is Unit, the collector keeps the callbacks and context from the first
    // composition; later changes to those parameters are not seen until the screen re-enters
    // composition.
    LaunchedEffect(Unit) {
        DetailEffectsCollector(
            viewModel = viewModel,
            onAnyAidaSubscriptionLeft = onAnyAidaSubscriptionLeft,
            argument = argument,
            onNavigationClick = onNavigationClick,
            onNoAidaSubscriptionLeft = onNoAidaSubscriptionLeft,
            snackbarHostState = snackbarHostState,
            context = context
        ).collectEffects()
    }
}

/**
 * Stateless overload: it reads nothing from the view model, and every callback defaults to a
 * no-op, so it can be drawn from a state and product name alone.
 */
@Composable
fun AidaSubscriptionDetailScreen(
    state: AidaSubscriptionDetailState,
    productName: String,
    onAction: () -> Unit = {},
    onRetry: (String) -> Unit = {},
    onNavigationClick: () -> Unit = {}
) {
    // The Scaffold's content padding is forwarded to DetailBody, so the body is laid out beneath
    // the top bar.
    Scaffold(
        modifier = Modifier
            .background(HvvTheme.colors.screenBackground)
            .statusBarsPadding(),
        topBar = {
            TopBar(
                state = state,
                productName = productName,
                onAction = onAction,
                onNavigationClick = onNavigationClick
            )
        },
        content = { contentPadding ->
            DetailBody(
                state = state,
                onRetry = onRetry,
                contentPadding = contentPadding
            )
        }
    )
}

/**
 * The caller's title is forwarded to AidaDetailContent as colorHex; validFrom may be null.
 */
@Composable
fun Content(
    modifier: Modifier = Modifier,
    title: String,
    imageBytes: ByteArray,
    bitmapBytes: ByteArray,
    validFrom: LocalDateTime? = null,
    contentPadding: PaddingValues = PaddingValues(0.dp)
) {
    val context = currentContext()
    return BoxWithConstraints(
        modifier = modifier
            .padding(contentPadding)
            .fillMaxSize()
    ) {
        // Invoking with the BoxWithConstraints scope gives AidaDetailContent the box's maximum
        // width and height.
        AidaDetailContent(
            colorHex = title,
            imageBytes = imageBytes,
            bitmapBytes = bitmapBytes,
            validFrom = validFrom,
            context = context
        ).invoke(this)
    }
}

@Composable
fun TopBar(
    state: AidaSubscriptionDetailState,
    productName: String,
    onAction: () -> Unit = {},
    onNavigationClick: () -> Unit = {}
) {
    // For example, a loaded state whose ticket is TicketSuccess animates up to the default top bar
    // elevation. Any other ticket result, or a state that is not
    // AidaSubscriptionDetailLoadedState, animates back to 0 dp.
    val elevation by animateDpAsState(
        if ((state as? AidaSubscriptionDetailLoadedState)?.ticket is TicketSuccess) {
            AppBarDefaults.TopAppBarElevation
        } else {
            0.dp
        }
    )
    // The navigation callback is handed to Toolbar's iconRes parameter, and onAction is wired to
    // the overflow button in the content slot.
    Toolbar(
        modifier = Modifier.fillMaxWidth(),
        title = productName,
        elevation = elevation,
        iconRes = onNavigationClick,
        content = {
            IconButton(onClick = onAction) {
                Icon(
                    imageVector = Icons.Default.MoreVert,
                    contentDescription = null
                )
            }
        }
    )
}
