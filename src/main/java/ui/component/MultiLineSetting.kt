/*
 * Renders a settings entry as a column with a title row, an optional switch, an optional subtitle
 * and an optional footnote, where each optional part appears only when its argument is non-null.
 * The title row's accessibility semantics are replaced as a whole, so assistive tools treat it as
 * one control built from checked, title, context and the callback.
 */
package ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp
import app.color.secondaryShade as resolveSecondary
import app.route.compose.AppTheme
import app.common.util.getContext
import app.ui.picker.IgnoreBooleanLambda

@Composable
fun MultiLineSetting(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    footnote: String? = null,
    checked: Boolean? = null,
    onCheckedChange: ((Boolean) -> Unit) = BooleanNoOpAction
) {
    val context = getContext()
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // clearAndSetSemantics drops the semantics of the Text and Switch inside this row, so only
        // what SwitchSemantics returns is left.
        Row(modifier = Modifier.clearAndSetSemantics(SwitchSemantics(checked, title, context, onCheckedChange)), horizontalArrangement = Arrangement.Start) {
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 6.dp),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typographies.headline2
            )
            // When checked is null no switch is drawn, but the row semantics still receive that
            // null.
            if (checked != null) {
                Switch(checked = checked, onCheckedChange = { onCheckedChange(it) })
            }
        }
        if (subtitle != null) {
            Text(
                modifier = Modifier.padding(top = 10.dp),
                text = subtitle,
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typographies.info
            )
        }
        // The footnote uses a shade derived from textPrimary and sits below the subtitle with
        // slightly less top padding.
        if (footnote != null) {
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = footnote,
                color = resolveSecondary(AppTheme.colors.textPrimary),
                style = AppTheme.typographies.info
            )
        }
    }
}
