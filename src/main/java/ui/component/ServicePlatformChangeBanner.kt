package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.parcel.Line
import app.route.compose.AppTheme

/**
 * Themed card telling that the platform of [service]'s section changed to [oldPlatform]; a tap on
 * the card runs onBackClick, its close icon onChangeAlarmClick (both no-ops by default).
 */
@Composable
fun ServicePlatformChangeBanner(
    modifier: Modifier = Modifier,
    service: Line,
    oldPlatform: String,
    onBackClick: () -> Unit = EmptyLambda(),
    onChangeAlarmClick: () -> Unit = NoOpCallback,
) {
    // A 4 dp border in the banner's border colour rings the card; the rest keeps the card's
    // defaults.
    ThemedCard.Card(
        modifier = modifier,
        backgroundColor = AppTheme.colors.bannerBackground,
        borderWidth = 4.dp,
        borderColor = AppTheme.colors.bannerBorder,
    ) {
        ServicePlatformChangeBannerContent(onBackClick, service, oldPlatform, onChangeAlarmClick)()
    }
}
