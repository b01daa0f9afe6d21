package settings.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ui.component.MenuPrimary
import ui.component.SettingDivider

/**
 * The privacy settings list: the essential processing (not switchable), the app usage and the map
 * telemetry consents over [firstSetting] and [secondSetting], the tracking description and the
 * privacy policy entry, each section set apart by a divider.
 */
class ContentItemsLambda(
    private val onClick: () -> Unit,
    private val onFirstChange: (Boolean) -> Unit,
    private val onSecondChange: (Boolean) -> Unit,
    private val firstSetting: Boolean,
    private val secondSetting: Boolean,
) {
    fun buildItems(scope: LazyListScope) {
        scope.item { PrivacyEssentialItem.invoke(this) }
        scope.item { SettingDivider() }
        scope.item { PrivacyAppUsageItem(firstSetting, onFirstChange).invoke(this) }
        scope.item { SettingDivider() }
        scope.item { PrivacyTelemetryItem(secondSetting, onSecondChange).invoke(this) }
        scope.item { SettingDivider() }
        scope.item { PrivacyTrackingDescription() }
        scope.item { SettingDivider() }
        scope.item { MenuPrimary(title = stringResource(R.string.settings_privacy_policy), onClick = onClick) }
    }
}

/** The tracking description in the secondary text colour, 24 dp from the top and both sides. */
@Composable
private fun PrivacyTrackingDescription() {
    Text(
        text = stringResource(R.string.settings_privacy_tracking_description),
        modifier = Modifier.padding(top = 24.dp).padding(horizontal = 24.dp),
        color = HvvTheme.colors.secondaryText,
        style = HvvTheme.typographies.body,
    )
}
