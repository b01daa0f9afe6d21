/*
 * Shows the onboarding page that asks for fine location permission and feeds its buttons into a
 * shared action bar. The stateful overload gets a view model, registers two permission launchers
 * and derives its texts from the grant state. While its page is current in the pager, it pushes a
 * primary action and the button texts into the action bar state, then draws the stateless
 * overload. That overload lays out an image, a headline, a description and the status line it is
 * given. A grant calls onAction only if permission was missing at composition; a denial shows a
 * snackbar that can ask again.
 */
package app.onboarding

import android.Manifest
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.actionbar.ActionBarState
import app.route.compose.LocalSnackbarHostState
import app.ui.fadingEdge
import app.modifier.onboardingImage
import app.route.compose.AppTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.repository.location.LocationPermissionViewModel
import kotlinx.coroutines.launch

/**
 * The page claims the action bar only while pagerState.currentPage equals pageIndex, so each
 * onboarding page needs a distinct index.
 */
@Composable
public fun OnboardingLocationPage(
    modifier: Modifier = Modifier,
    pageIndex: Int,
    pagerState: PagerState,
    onboardingPageState: ActionBarState,
    onAction: () -> Unit = {},
) {
    val context = LocalContext.current
    val vm = hiltViewModel<LocationPermissionViewModel>()
    // Read once per composition; the grant callback compares against this value rather than the
    // live grant flow.
    val permissionChecked = vm.hasLocationPermission()
    val coroutineScope = rememberCoroutineScope()
    val snackBarHostState = LocalSnackbarHostState.current
    // Used only for the snackbar retry. Its callbacks are empty, so a second denial shows no
    // further snackbar and a grant from the retry does not call onAction.
    val requestForegroundLocationPermission =
        vm.registerForLocationPermission({}, {})

    val requestForegroundLocationPermissionWithResult =
        vm.registerForLocationPermission(
            onLocationAccessGranted = {
                coroutineScope.launch {
                    // If permission was already held when this composition ran, a grant result
                    // does not call onAction here.
                    if (!permissionChecked) {
                        onAction()
                    }
                }
            },
            onLocationAccessDenied = {
                // Offer to ask for the permission again from a snackbar
                coroutineScope.launch {
                    // showSnackbar suspends until the snackbar is dismissed or its action is
                    // tapped, which is why it runs inside the coroutine scope.
                    val result =
                        snackBarHostState.showSnackbar(
                            message = context.getString(R.string.onboarding_location_permission_required),
                            actionLabel = context.getString(R.string.onboarding_location_allow),
                        )
                    // Only a tap on the action label asks again; a timeout or swipe leaves the
                    // permission denied.
                    if (result == SnackbarResult.ActionPerformed) {
                        requestForegroundLocationPermission.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
                    }
                }
            },
        )

    // The provider is remembered per pagerState so snapshotFlow re-emits whenever currentPage
    // changes. The initial value of -1 cannot equal a valid pageIndex, so nothing is pushed before
    // the first emission.
    val currentPageProvider =
        remember(pagerState) { { pagerState.currentPage } }
    val currentPage = snapshotFlow(currentPageProvider).collectAsStateWithLifecycle(initialValue = -1)
    val permissionGranted =
        vm.permissionGranted
            .collectAsStateWithLifecycle()
    // rememberSaveable keeps the click across configuration changes. It is also a key of the
    // effect below, so a click re-runs that effect.
    val continueClicked =
        rememberSaveable { mutableStateOf(false) }
    val subHeaderText =
        if (permissionGranted.isPermissionGranted()) {
            stringResource(R.string.onboarding_location_permission_given)
        } else {
            stringResource(R.string.onboarding_location_permission_required)
        }
    val onPositiveButtonText =
        if (permissionGranted.isPermissionGranted()) {
            stringResource(R.string.onboarding_location_continue)
        } else {
            stringResource(R.string.onboarding_location_allow)
        }
    val onPositiveAccessibilityText =
        if (permissionGranted.isPermissionGranted()) {
            stringResource(R.string.a11y_onboarding_location_primary_continue)
        } else {
            stringResource(R.string.a11y_onboarding_location_primary)
        }
    // When permission is held, the secondary text is empty. Its accessibility label stays the same
    // in both states.
    val onNegativeButtonText =
        if (permissionGranted.isPermissionGranted()) {
            ""
        } else {
            stringResource(R.string.onboarding_location_deny)
        }
    val onNegativeButtonAccessibilityText =
        stringResource(R.string.a11y_onboarding_location_secondary)

    // Keyed on page, grant and click. A grant while this page is current re-runs the effect, and
    // the action bar switches from the allow texts to the continue texts.
    LaunchedEffect(
        currentPage.value,
        permissionGranted.isPermissionGranted(),
        continueClicked.value,
    ) {
        // Only the current page sets the shared action bar. The primary action reads the grant and
        // click state when it runs: without the permission it asks for it and keeps the page (the
        // grant callback moves on); with it, continuing is left to the host.
        if (currentPage.value == pageIndex) {
            onboardingPageState.update(
                primaryAction = {
                    if (permissionGranted.isPermissionGranted()) {
                        continueClicked.value = true
                        false
                    } else {
                        requestForegroundLocationPermissionWithResult.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
                        true
                    }
                },
                primaryActionText = onPositiveButtonText,
                primaryActionLabel = onPositiveAccessibilityText,
                secondaryActionText = onNegativeButtonText,
                secondaryActionLabel = onNegativeButtonAccessibilityText,
            )
        }
    }

    // Only the status text goes to the stateless overload. All permission handling stays in this
    // caller.
    OnboardingLocationPage(
        modifier = modifier.semantics {},
        description = subHeaderText,
    )
}

/**
 * Renders from description and the theme alone. It reads no permission state.
 */
@Composable
public fun OnboardingLocationPage(
    modifier: Modifier = Modifier,
    description: String,
) {
    // Animates toward the theme text color, so a theme change fades the three texts instead of
    // switching them at once.
    val contentColor =
        animateColorAsState(AppTheme.colors.textColor)
    Column(
        modifier = modifier.fillMaxSize().padding(top = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(de.eos.uptrade.android.fahrinfo.hamburg.R.drawable.feature_onboarding_ic_location),
            contentDescription = stringResource(R.string.onboarding_location_image_content_description),
            modifier = Modifier.padding(horizontal = 40.dp, vertical = 8.dp).onboardingImage(),
        )

        // Shared by verticalScroll and fadingEdge, so the edge fade follows the scroll position.
        val scrollState = rememberScrollState()
        Column(
            modifier =
                Modifier
                    .fillMaxHeight()
                    .padding(horizontal = 24.dp)
                    .verticalScroll(scrollState)
                    .fadingEdge(scrollState, 60.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val text = stringResource(R.string.onboarding_location_headline)
            Text(
                text = text,
                modifier =
                    Modifier
                        .padding(top = 32.dp),
                color = contentColor.value,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.headline,
            )

            Text(
                text = stringResource(R.string.onboarding_location_description),
                modifier = Modifier.padding(top = 16.dp, bottom = 24.dp),
                color = contentColor.value,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )

            Spacer(modifier = Modifier.weight(1f))

            // Shows the description passed in. The stateful caller sets it to the given or
            // required message, depending on the grant.
            Text(
                text = description,
                modifier = Modifier.padding(bottom = 32.dp),
                color = contentColor.value,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )
        }
    }
}

/**
 * Reading value inside composition subscribes the caller to changes. Inside the primary action
 * lambda, it returns the value current at click time.
 */
public fun State<Boolean>.isPermissionGranted(): Boolean = value
