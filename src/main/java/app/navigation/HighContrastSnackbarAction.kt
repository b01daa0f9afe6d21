/*
 * Shows a snackbar announcing that high contrast mode is on, with a reset action. If the user taps
 * that action, the key_accessibility_mode preference is written back to false.
 */
package app.navigation

import android.content.Context
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import app.flow2.ComposeUtils
import app.settings.SettingsRepository
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.AppViewModel
import kotlinx.coroutines.CoroutineScope

internal class HighContrastSnackbarAction(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val viewModel: AppViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // showSnackbar suspends until the snackbar is dismissed or its action is tapped, so the
        // preference write below waits for the user's choice.
        val snackBarResult = snackbarHostState.showSnackbar(
            context.getString(R.string.onboarding_high_contrast_message),
            context.getString(R.string.common_reset)
        )
        when (snackBarResult) {
            // The action switches the accessibility mode off again
            SnackbarResult.ActionPerformed -> {
                // The cast assumes the view model's settings is a SettingsRepository; any other
                // type throws ClassCastException here.
                with((viewModel.settings as SettingsRepository).appPreferences) {
                    ComposeUtils.putBooleanPref(this, "key_accessibility_mode", false)
                }
            }

            // Dismissing the snackbar, including by timeout, leaves the setting unchanged.
            SnackbarResult.Dismissed -> Unit
        }
    }
}
