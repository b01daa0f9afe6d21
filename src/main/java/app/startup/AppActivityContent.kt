package app.startup

import database2.DeferredAction
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui2.AppContent
import de.zenbetro.info.AppActivity

/** Main content of [AppActivity] defined in Jetpack Compose */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun jvmViewInit(activity: AppActivity) {
    // Exposes test tags as resource IDs for UI tests.
    Box(modifier = Modifier.semantics { testTagsAsResourceId = true }) {
        
        // Collection stops while the lifecycle is below STARTED.
        val uiState = activity.intentStateFlow.collectAsStateWithLifecycle()

        // Compose Main UI
        AppContent(
            intent = uiState.value,
            changeTheme = changeThemeHandler(activity),
            onDrawerClosed = ActivityAction(activity, 0),
            onDrawerOpened = ActivityAction(activity, 2),
            tryShowReviewPrompt = reviewPromptHandler(activity),
            tryShowingTicketProductDetailPageFromDeeplink = { DeferredAction(2, activity, uiState)() as Boolean }
        )

        // Keyed on the intent, so handleIntent runs once per distinct intent, not on every
        // recomposition.
        LaunchedEffect(uiState.value) {
            activity.handleIntent(uiState.value)
        }
    }
}
