/*
 * Shows a preview screen for adding a subscription described by a deeplink. The deeplink entry
 * point gets a Hilt view model and collects its UI state. It then passes the product name, the
 * area and that state to a stateless overload. That overload shows a full-screen error with retry
 * for subscription or unknown errors, and otherwise a scaffold with toolbar, add button and
 * product card. Retry and add both go through addSubscription, which submits only when all four
 * deeplink fields are present.
 */
package bravitor

import app.color.toComposeColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import helpers.ellipsize
import app.scrollbar.verticalScrollIndicators
import aidacomponents.AddSubscriptionButton
import app.compose.modifier.cardLayout
import ui.component.AidaSubscriptionPreview
import app.common.util.getContext
import app.aida.ui.AidaToolbar
import app.route.compose.HvvTheme
import ui.component.ErrorMessage
import app.error.AidaSubscriptionUnknownError
import app.error.ErrorIllustrationOne
import de.zenbetro.info.feature.aida.screen.preview.PreviewAidaSubscriptionViewModel
import de.zenbetro.info.navigation.deeplink.AddAidaSubscriptionDeeplink

@Composable
fun PreviewAidaSubscriptionScreen(
    deeplink: AddAidaSubscriptionDeeplink,
    onCloseClick: () -> Unit,
    onErrorSubscriptionState: (AidaSubscriptionState) -> Unit,
    onSubscriptionAdded: (String) -> Unit
) {
    // checkNotNull throws IllegalStateException with this message when no owner is provided;
    // otherwise the view model is scoped to the nearest owner.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }

    val vm: PreviewAidaSubscriptionViewModel = hiltViewModel(viewModelStoreOwner)
    val previewUiState by vm.uiState.collectAsStateWithLifecycle()

    // Keyed on the state itself, so the callback runs again for every new state value, including
    // Loading and Loaded, not only errors; the caller decides which states matter.
    LaunchedEffect(previewUiState) {
        onErrorSubscriptionState(previewUiState)
    }

    // If the name or area is null, the function returns here and nothing is drawn beyond the
    // effect above. The onSubscriptionAdded registration below is skipped too.
    val productName = deeplink.productName ?: return
    val productArea = deeplink.productArea ?: return

    PreviewAidaSubscriptionScreen(
        productName = productName,
        productArea = productArea,
        aidaSubscriptionState = previewUiState,
        onRetryClick = { addSubscription(deeplink, vm) },
        onCloseClick = onCloseClick,
        onAddSubscriptionClick = { addSubscription(deeplink, vm) },
    )

    // Keyed on Unit, so the callback is handed to the view model once while this composable stays
    // in composition. It is reached only when name and area are both present.
    LaunchedEffect(Unit) {
        vm.onSubscriptionAdded(onSubscriptionAdded)
    }
}

@Composable
fun PreviewAidaSubscriptionScreen(
    productName: String,
    productArea: String,
    aidaSubscriptionState: AidaSubscriptionState,
    onRetryClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    onAddSubscriptionClick: () -> Unit = {}
) {
    // The cast on the next line relies on both states being subtypes of Error. Any other Error
    // subtype falls to the scaffold branch, where Content draws nothing for it.
    if (aidaSubscriptionState is AidaSubscriptionState.SubscriptionError || aidaSubscriptionState is AidaSubscriptionState.UnknownError) {
        AidaError(aidaSubscriptionState as AidaSubscriptionState.Error, onCloseClick, onRetryClick)
    } else {
        // The toolbar shows its loading form only in Loading, and the add button is enabled in
        // every other state.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            backgroundColor = HvvTheme.colors.background,
            topBar = { AidaToolbar(aidaSubscriptionState is AidaSubscriptionState.Loading, onCloseClick) },
            bottomBar = { AddSubscriptionButton.Button(aidaSubscriptionState !is AidaSubscriptionState.Loading, onAddSubscriptionClick) },
            content = {
                Content(it, aidaSubscriptionState, productName, productArea)
            }
        )
    }
}

@Composable
fun Content(
    paddingValues: PaddingValues,
    aidaSubscriptionState: AidaSubscriptionState,
    productName: String,
    productArea: String
) {
    // Loaded and ExistingSubscription draw the same card. Every other state leaves the area
    // between toolbar and button empty.
    when (aidaSubscriptionState) {
        is AidaSubscriptionState.Loaded -> AidaCard(productName, productArea, paddingValues) { AidaSubscriptionPreview(Modifier.cardLayout(), productName) }
        is AidaSubscriptionState.ExistingSubscription -> AidaCard(productName, productArea, paddingValues) { AidaSubscriptionPreview(Modifier.cardLayout(), productName) }
        is AidaSubscriptionState.Error -> {}
        else -> {}
    }
}
@Composable
fun AidaError(
    state: AidaSubscriptionState.Error,
    onCloseClick: () -> Unit,
    onRetryClick: () -> Unit
) {
    // SubscriptionError picks ErrorIllustrationOne; any other Error gets the unknown-error
    // content.
    val errorState =
        if (state is AidaSubscriptionState.SubscriptionError) ErrorIllustrationOne else AidaSubscriptionUnknownError

    // The toolbar sits at the top, and the message is centered in the remaining space with 24dp
    // padding. Its retry action forwards to onRetryClick.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(HvvTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        content = {
            AidaToolbar(onCloseClick = onCloseClick)

            Box(
                modifier = Modifier.fillMaxSize(),
                content = {
                    ErrorMessage(
                        Modifier
                            .align(Alignment.Center)
                            .padding(24.dp),
                        errorState,
                        HvvTheme.colors.onSurface.toComposeColor(),
                        { onRetryClick() }
                    )
                }
            )
        }
    )
}

@Composable
fun AidaCard(
    productName: String,
    productArea: String,
    paddingValues: PaddingValues,
    content: @Composable () -> Unit,
) {
    // The context is needed by ellipsize to shorten the product name for the headline.
    val context = getContext()
    val scrollState = rememberScrollState()
    // The scaffold padding is applied first so the scrolling card stays clear of the top and
    // bottom bars. The indicators read the same scroll state as the scroll modifier.
    Column(
        modifier = Modifier
            .padding(paddingValues)
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .verticalScrollIndicators(scrollState, 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            Spacer(modifier = Modifier.padding(top = 105.dp))
            content()
            Text(
                text = ellipsize(context, productName, false),
                modifier = Modifier
                    .padding(top = 40.dp)
                    .padding(horizontal = 24.dp),
                color = HvvTheme.colors.onSurface.toComposeColor(),
                textAlign = TextAlign.Center,
                style = HvvTheme.typographies.headline
            )
            Text(
                text = productArea,
                modifier = Modifier
                    .padding(top = 10.dp)
                    .padding(horizontal = 24.dp),
                color = HvvTheme.colors.onSurface.toComposeColor(),
                textAlign = TextAlign.Center,
                style = HvvTheme.typographies.body
            )
        }
    )
}

/**
 * The deeplink's subscriptionId is sent as the client id and its token as the signature. If any of
 * the four fields is null, the click does nothing and no error state is set.
 */
fun addSubscription(
    deeplink: AddAidaSubscriptionDeeplink,
    vm: PreviewAidaSubscriptionViewModel
) {
    val clientId = deeplink.subscriptionId
    val signature = deeplink.token
    val productName = deeplink.productName
    val productArea = deeplink.productArea

    if (clientId != null && signature != null && productName != null && productArea != null) {
        vm.submitSubscription(clientId, signature, productName, productArea)
    }
}
