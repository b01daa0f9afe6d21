/*
 * Composable content slot that picks one of three screens by the integer selector _v. It forwards
 * the same modifier and three callbacks, in order, to whichever screen it picks.
 */
package app.disturbance2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.screen.tracking.Content
import settings.screen.SettingsLazyList

class ComposableSlotLambda(
    private val _v: Int,
    private val modifier: Modifier,
    private val primaryAction: () -> Unit,
    private val secondaryAction: () -> Unit,
    private val tertiaryAction: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // 0 and 1 choose fixed screens. Every other value, including negatives, falls through to
        // SettingsLazyList.
        when (_v) {
            0 -> SelectLantaTroLineScreen(modifier, primaryAction, secondaryAction, tertiaryAction)
            1 -> Content(modifier, primaryAction, secondaryAction, tertiaryAction)
            else -> SettingsLazyList(modifier, primaryAction, secondaryAction, tertiaryAction)
        }
    }
}
