/*
 * Shows the appearance settings screen, where the user picks a system, light or dark appearance
 * mode and toggles one extra switch. AppearanceSettingsScreen reads the accessibility flag and the
 * appearance mode from SettingsViewModel as lifecycle-aware state and hands them down as plain
 * values. AnimatedAppearanceSettings works out whether the screen is dark and wraps everything in
 * a CircularReveal, a Scaffold and the scrolling AppearanceSettingsContent list. User choices
 * travel back up through the onToggle and onSelect lambdas to SettingsChangeHandler instances,
 * which receive both view models. No composable here keeps its own selection state.
 */
package settings.screen

import app.announcements.list.HeaderContent
import android.os.Build
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.hvv.common.TrackScreenView
import app.ui.event.AppearanceSettingsScreen as AppearanceSettingsScreenView
import app.reveal.CircularReveal
import app.settings.AppearanceMode
import app.settings.DarkAppearance
import app.settings.LightAppearance
import app.settings.SystemAppearance
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.analytics.AnalyticsViewModel
import de.zenbetro.info.feature.settings.screen.settings.SettingsViewModel
import ui.component.MultiLineSetting
import ui.component.AppearancePreview
import app.route.compose.HvvTheme.colors
import app.util.isScrolledToStart
import app.route.compose.HvvTheme.typographies

/**
 * Stateless wrapper: the selected mode and the switch value come only from the caller, so nothing
 * on screen changes until the caller passes new values.
 */
@Composable
internal fun AnimatedAppearanceSettings(
    modifier: Modifier = Modifier,
    mode: AppearanceMode,
    checked: Boolean,
    onToggle: (AppearanceMode) -> Unit = {},
    onSelect: (Boolean) -> Unit = {},
    callback: () -> Unit = {},
) {
    val isSystemDark = isSystemInDarkTheme()
    // Dark when chosen explicitly, or when following a dark system theme
    val isDarkMode = remember(mode, isSystemDark) {
        // Keyed on both mode and isSystemDark, so a change to either rebuilds the derived flag.
        // SystemAppearance with a dark system gives true, and LightAppearance gives false whatever
        // the system theme is.
        derivedStateOf { mode == DarkAppearance.INSTANCE || (mode == SystemAppearance.INSTANCE && isSystemDark) }
    }

    // Created here, not inside the list, because the top bar's elevation and
    // AppearanceSettingsContent must read the same scroll position. A separate list state would
    // leave the elevation fixed.
    val lazyListState = rememberLazyListState()
    // When isScrolledToStart reports true the target is 0 dp, otherwise 8 dp, and animateDpAsState
    // animates between them instead of jumping.
    val elevation = animateDpAsState(targetValue = (if (lazyListState.isScrolledToStart().value) 0 else 8).dp)
    // A 500 ms Float tween handed to CircularReveal as its animation, used when isNightMode
    // changes.
    val options = tween<Float>(durationMillis = 500, easing = FastOutLinearInEasing)

    CircularReveal(
        modifier = modifier,
        isNightMode = isDarkMode.value,
        animation = options,
    ) {
        Scaffold(
            // The app's toolbar with the screen's title and a described back button.
            topBar = { HeaderContent(callback, elevation, 2)() },
        ) { padding ->
            AppearanceSettingsContent(
                values = padding,
                state = lazyListState,
                mode = mode,
                checked = checked,
                onToggle = onToggle,
                onSelect = onSelect,
            )
        }
    }
}

@Composable
fun AppearanceSettingsScreen(
    modifier: Modifier = Modifier,
    callback: () -> Unit = {},
) {
    // hiltViewModel scopes both view models to the current ViewModelStoreOwner, so they survive
    // recomposition and configuration changes.
    val settingsViewModel = hiltViewModel<SettingsViewModel>()
    val analyticsViewModel = hiltViewModel<AnalyticsViewModel>()

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED. Through
    // the delegate, each new value recomposes this function.
    val checked by settingsViewModel.accessibilityModeState.collectAsStateWithLifecycle()
    val mode by settingsViewModel.appearanceModeState.collectAsStateWithLifecycle()

    TrackScreenView(AppearanceSettingsScreenView.INSTANCE)

    // The two handlers are separate instances that differ only in their last argument. In
    // callback, the navigation click is sent to analytics before the caller's callback runs.
    AnimatedAppearanceSettings(
        modifier = modifier,
        mode = mode,
        checked = checked,
        onToggle = SettingsChangeHandler(analyticsViewModel, settingsViewModel, 0),
        onSelect = SettingsChangeHandler(analyticsViewModel, settingsViewModel, 1),
        callback = {
            analyticsViewModel.sendNavigationClick()
            callback()
        }
    )
}

/**
 * Three equal-weight columns, one per mode. A preview counts as selected only when mode equals
 * that option's INSTANCE, and a tap just calls onToggle with that INSTANCE, leaving the highlight
 * to follow once the caller supplies the new mode.
 */
@Composable
internal fun AppearanceSelection(
    modifier: Modifier = Modifier,
    mode: AppearanceMode,
    onToggle: (AppearanceMode) -> Unit,
) {
    Column(modifier = modifier.padding(horizontal = 20.dp)) {
        Text(
            text = stringResource(id = R.string.settings_appearance_selection_title),
            modifier = Modifier.padding(horizontal = 4.dp),
            style = typographies.titleStyle,
            color = colors.textPrimary,
        )

        Row(
            modifier = Modifier.padding(top = 12.dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The leftSelected and rightSelected flags differ per option: false/true here,
                // false/false for light, true/true for dark.
                AppearancePreview(
                    leftSelected = false,
                    rightSelected = true,
                    selected = mode == SystemAppearance.INSTANCE,
                    onClick = { onToggle(SystemAppearance.INSTANCE) }
                )

                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = stringResource(id = R.string.settings_appearance_selection_system),
                    style = typographies.labelStyle,
                    color = colors.textPrimary
                )
            }

            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppearancePreview(
                    leftSelected = false,
                    rightSelected = false,
                    selected = mode == LightAppearance.INSTANCE,
                    onClick = { onToggle(LightAppearance.INSTANCE) }
                )

                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = stringResource(id = R.string.settings_appearance_selection_light),
                    style = typographies.labelStyle,
                    color = colors.textPrimary
                )
            }

            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                AppearancePreview(
                    leftSelected = true,
                    rightSelected = true,
                    selected = mode == DarkAppearance.INSTANCE,
                    onClick = { onToggle(DarkAppearance.INSTANCE) }
                )

                Text(
                    modifier = Modifier.padding(top = 4.dp),
                    text = stringResource(id = R.string.settings_appearance_selection_dark),
                    style = typographies.labelStyle,
                    color = colors.textPrimary
                )
            }
        }
    }
}

@Composable
internal fun AppearanceSettingsContent(
    modifier: Modifier = Modifier,
    values: PaddingValues,
    state: LazyListState,
    mode: AppearanceMode,
    checked: Boolean,
    onToggle: (AppearanceMode) -> Unit,
    onSelect: (Boolean) -> Unit = {},
) {
    // Build.VERSION_CODES.Q is API level 29, so the switch appears only on Android 10 and later.
    val showSwitchSetting = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

    // Uses the Scaffold's padding as content padding, so the first item starts below the top bar
    // and still scrolls.
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = values
    ) {
        item {
            AppearanceSelection(
                mode = mode,
                onToggle = onToggle
            )
        }

        // The item is always added. On older SDKs it simply renders nothing, so the list always
        // holds two items.
        item {
            if (showSwitchSetting) {
                MultiLineSetting(
                    modifier = Modifier.padding(top = 24.dp),
                    title = stringResource(R.string.settings_appearance_follow_vehicle_types_title),
                    subtitle = stringResource(R.string.settings_appearance_follow_vehicle_types_description),
                    checked = checked,
                    onCheckedChange = onSelect
                )
            }
        }
    }
}
