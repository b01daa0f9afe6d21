package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.parcel.Line
import app.route.compose.AppTheme

/**
 * Themed card telling that [service]'s section is cancelled; a tap on the card runs onBackClick,
 * its close icon onChangeAlarmClick (both no-ops by default). The card lies low (2 dp) and is
 * ringed in the warning colour.
 */
@Composable
fun ServiceCancellationBanner(
    modifier: Modifier = Modifier,
    service: Line,
    onBackClick: () -> Unit = EmptyLambda(),
    onChangeAlarmClick: () -> Unit = NoOpCallback,
) {
    ThemedCard.Card(
        modifier = modifier,
        amoled = false,
        backgroundColor = AppTheme.colors.bannerBackground,
        selected = false,
        borderColor = AppTheme.colors.warningContent,
        elevation = 2.dp,
    ) {
        ServiceCancellationBannerContent(onBackClick, service, onChangeAlarmClick)()
    }
}
