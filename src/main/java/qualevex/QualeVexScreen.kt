/*
 * Shows the confirmation screen for a subscription that has just been added. QualeVexScreen
 * collects the stored subscription from the view model's repository and works out from when it is
 * valid. It passes the subscription, the current time and a flag into a Scaffold. The body shows a
 * loading card until the subscription arrives, then the subscription card and a confirmation text.
 * The bottom bar adds a not-yet-valid warning while that start lies in the future. Closing the
 * screen may also open the notification permission dialog.
 */
package qualevex

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import aida.AidaSubscription
import aida.SubscriptionState
import ui.component.AidaSubscriptionCard
import ui.component.AidaSubscriptionLoading
import app.subscription.SubscriptionRepository
import app.clock.toZonedDateTime
import app.compose.modifier.cardLayout
import app.scrollbar.verticalScrollIndicators
import kotlinx.datetime.Instant as Timestamp
import kotlinx.datetime.toJavaInstant
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme
import de.zenbetro.info.feature.aida.screen.added.QualeVexViewModel
import de.zenbetro.info.navigation.argument.QualeVexArgument
import de.zenbetro.info.notification.NotificationPermissionViewModel
import java.time.OffsetDateTime
import java.time.format.FormatStyle
import java.util.Locale
import androidx.compose.ui.platform.LocalContext
import app.aida.ui.AidaBottomBar
import app.compose.util.DateTimeFormatting
import app.feature.support.toLocalDateTime

@Composable
internal fun QualeVexScreen(
    argument: QualeVexArgument,
    onCloseClick: () -> Unit,
    onShowPermissionDialog: () -> Unit,
) {
    val model = hiltViewModel<QualeVexViewModel>()
    // for handling the needed permissions for notification
    val permissionModel = hiltViewModel<NotificationPermissionViewModel>()
    // remember keeps one flow per composition, so recomposition does not call loadSubscription
    // again and restart collection. The view model's repository is the app's SubscriptionManager,
    // the SubscriptionRepository that loads one stored subscription.
    val flow = remember { (model.subscriptionRepository as SubscriptionRepository).loadSubscription(argument.subscriptionId) }
    // Starts as null, so the loading card shows until the flow first emits.
    val subscription by flow.collectAsStateWithLifecycle(null)
    // The first ticket's start wins; without tickets, the subscription's own start is used only
    // when its status is not INCOMPLETE and its ticket list is empty rather than null. Example:
    // INCOMPLETE with no tickets gives null, and so no warning.
    val validFrom: Timestamp? = subscription?.tickets?.firstOrNull()?.validFrom ?: subscription?.takeIf { it.status != SubscriptionState.INCOMPLETE && it.tickets?.isEmpty() == true }?.validFrom
    // Time from the view model's ntpTimeRepository, used by the subscription card.
    val now = model.ntpTimeRepository.toZonedDateTime().toOffsetDateTime()
    val productName = argument.productName
    // isAdded is true only when validFrom lies after the current time, for example valid from
    // tomorrow while it is today; a null validFrom gives false. It reads the time again rather
    // than reusing now.
    QualeVexScaffold(
        subscription,
        now,
        productName,
        isAdded = validFrom?.toJavaInstant()?.isAfter(model.ntpTimeRepository.toZonedDateTime().toOffsetDateTime().toInstant()) ?: false,
        validFrom,
        {
            // The close callback always runs first; the permission dialog can only follow it.
            onCloseClick()
            // Without the notification permission, the permission dialog follows the screen.
            if (!permissionModel.permissionState.value) onShowPermissionDialog()
        },
    )
}

@Composable
private fun QualeVexScaffold(subscription: AidaSubscription?, now: OffsetDateTime, productName: String, isAdded: Boolean, validFrom: Timestamp?, onClose: () -> Unit) {
    // The content lambda gets the Scaffold's inner padding, so the body is not hidden under the
    // top or bottom bar.
    Scaffold(
        topBar = { ScaffoldContentLambda(onClose, 0).Content() },
        bottomBar = { StateContent(isAdded, validFrom, subscription, onClose) },
        content = { Content(subscription, now, productName, it) },
        backgroundColor = HvvTheme.colors.background,
    )
}

@Composable
private fun Content(subscription: AidaSubscription?, now: OffsetDateTime, productName: String, padding: PaddingValues) {
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier
            .padding(padding)
            .fillMaxWidth()
            .verticalScroll(scrollState)
            .verticalScrollIndicators(scrollState, 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // Fixed gap above the card, kept inside the scrolling column.
        Spacer(modifier = Modifier.padding(top = 105.dp))
        // Null means the flow has not delivered yet, so the product name from the argument fills
        // the placeholder.
        if (subscription == null) {
            AidaSubscriptionLoading(Modifier.cardLayout(), productName)
        } else {
            AidaSubscriptionCard(Modifier.cardLayout(), subscription, now, enabled = true)
        }
        // text under card
        Text(
            text = stringResource(R.string.aida_subscription_added_confirmation_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp)
                .padding(horizontal = 24.dp),
            color = HvvTheme.colors.bodyText,
            style = HvvTheme.typographies.headline4,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The bottom bar: the acknowledge button under, while the added subscription is not valid yet
 * ([isAdded]), the warning with the date and time it becomes valid.
 */
@Composable
private fun StateContent(isAdded: Boolean, validFrom: Timestamp?, subscription: AidaSubscription?, onClose: () -> Unit) {
    // The formatter needs the Context for the localized date and time pattern.
    val context = LocalContext.current
    // Short date and short time in the device's default locale; null when there is no start date.
    val formatted = validFrom?.let {
        DateTimeFormatting.formatLocalizedDateTime(it.toLocalDateTime(), context, FormatStyle.SHORT, FormatStyle.SHORT, false, true, false, Locale.getDefault())
    }
    // Built on every call, with an empty date when formatted is null, but it is passed on only
    // when isAdded is true.
    val warning = stringResource(R.string.aida_subscription_warning_not_yet_valid, formatted ?: "")
    // The third argument is false while the subscription is still loading.
    AidaBottomBar(if (isAdded) warning else null, stringResource(R.string.aida_subscription_acknowledge), subscription != null, onClose)
}
