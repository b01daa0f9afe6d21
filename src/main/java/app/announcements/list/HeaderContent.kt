/*
 * Builds a toolbar whose title depends on caseIndex. Case 0 shows the announcements title, case 1
 * shows the help-and-feedback title, and any other value shows the appearance title. The back
 * callback goes to Toolbar as iconRes, and paddingState supplies the elevation.
 */
package app.announcements.list

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ui.component.Toolbar
import de.eos.uptrade.android.fahrinfo.hamburg.R

class HeaderContent(private val onBackClick:
                    Function0<Unit>, private val paddingState: State<*>, private val caseIndex: Int) {
    @Composable
    operator fun invoke() {
        when (caseIndex) {
            0 ->
                return Toolbar(title= stringResource(R.string.announcements_title),
                elevation= paddingState.value as Dp, iconRes= onBackClick)
            1 -> {
                // Only this case reads the state as a Boolean, animating elevation to 0dp when
                // true and 8dp when false. The other cases cast it to Dp, so the state's type must
                // match the index.
                val paddingValue by animateDpAsState(targetValue = if (paddingState.value
                            as Boolean) 0.dp else 8.dp)
                val title = stringResource(R.string.home_menu_help_and_feedback)
                // Keyed on onBackClick, so the same wrapper lambda survives recompositions until
                // the callback changes.
                val onBack = remember(onBackClick) { { onBackClick() } }
                return Toolbar(title = title,
                    elevation = paddingValue, iconRes = onBack)
            }
        }
        return Toolbar(title = stringResource(R.string.settings_appearance), elevation =
        paddingState.value as Dp, iconRes = onBackClick)
    }
}
