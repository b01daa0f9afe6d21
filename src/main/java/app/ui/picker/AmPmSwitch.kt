package app.ui.picker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.component.ThemedCard

/**
 * The AM/PM switch of the time picker: the two labels on a themed card. The Kotlin form of
 * AmPmSwitchComponent, which Kotlin callers cannot call with named arguments.
 */
@Composable
fun AmPmSwitch(
    modifier: Modifier = Modifier,
    isAm: Boolean = true,
    onAmPmChange: (Boolean) -> Unit = IgnoreBooleanLambda,
) {
    ThemedCard(modifier = modifier) {
        AmPmSwitchContent(isAm, onAmPmChange)()
    }
}
