package onboarding.host

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.hilt.navigation.compose.hiltViewModel
import app.settings.SettingsRepository
import app.ui.actionbar.ActionBarState
import de.zenbetro.info.feature.onboarding.screen.host.OnboardingHostViewModel
import de.zenbetro.info.feature.onboarding.screen.page.tracking.OnboardingTrackingPageViewModel
import de.zenbetro.info.navigation.deeplink.AddAidaSubscriptionDeeplink

/**
 * The onboarding's three pages ([OnboardingHostContent] in a BoxWithConstraints). Skipping,
 * finishing or the tracking choice (stored as the setting) runs OnboardingHostActions mode 0: the
 * onboarding is stored as completed and [onOnboardingFinished] leaves it; then the launch intent's
 * subscription link goes to [onAddAidaSubscription], an invalid link to [onAddFirstAlarm] (the
 * invalid-link screen) and no link to [onInfoDialog] (the high-contrast hint). The privacy policy
 * link opens the configured privacy URL through [urlClickCallback]. The pages are locked to the
 * bottom bar's buttons (a swipe is refused and shakes the primary button); [viewModel] keys that
 * state to the launch's deep link.
 */
@Composable
fun OnboardingHostScreen(
    viewModel: OnboardingHostModel,
    onInfoDialog: () -> Unit,
    onOnboardingFinished: () -> Unit,
    onAddFirstAlarm: () -> Unit,
    onAddAidaSubscription: (AddAidaSubscriptionDeeplink) -> Any?,
    urlClickCallback: (String) -> Unit,
) {
    val hostViewModel = hiltViewModel<OnboardingHostViewModel>()
    val trackingViewModel = hiltViewModel<OnboardingTrackingPageViewModel>()
    var context = LocalContext.current
    while (context is ContextWrapper && context !is Activity) context = context.baseContext
    val activity = context as Activity
    val pagerState = rememberPagerState { 3 }
    val navigationState = rememberSaveable(saver = ActionBarState.saver) { ActionBarState() }
    val locked = remember(viewModel) { mutableStateOf(true) }
    val finish = {
        OnboardingHostActions(
            hostViewModel, onOnboardingFinished, activity, onInfoDialog,
            { deeplink -> onAddAidaSubscription(deeplink) }, onAddFirstAlarm,
        )()
        Unit
    }
    val coroutineScope = rememberCoroutineScope()
    val density = LocalDensity.current
    val rootView = LocalView.current
    BoxWithConstraints(Modifier.fillMaxSize()) {
        OnboardingHostContent(
            pagerState = pagerState,
            fabHidden = pagerState.currentPage == 2,
            onSkip = finish,
            navigationState = navigationState,
            dialogState = remember { mutableStateOf(false) },
            isBusy = locked,
            onFinished = finish,
            coroutineScope = coroutineScope,
            density = density,
            onBack = { trackingViewModel.trackingLazy.value?.let(urlClickCallback) },
            onNavigate = { allowed ->
                (hostViewModel.settings as SettingsRepository).appPreferences.edit()
                    .putBoolean(SettingsRepository.KEY_TRACKING_ALLOWED, allowed).apply()
                finish()
            },
            rootView = rootView,
        )(this)
    }
}
