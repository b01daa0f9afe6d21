package app.ui.button

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.route.compose.HvvTheme
import app.timeframe.CancelButtonContent

/**
 * A dialog's buttons: [content] (its positive button) above the underlined cancel button that
 * calls [onCancel], laid out as the time frame dialog's buttons are.
 */
@Composable
fun ButtonRow(onCancel: () -> Unit, content: @Composable ColumnScope.() -> Unit) {
    Column(Modifier.padding(bottom = 16.dp).padding(horizontal = 40.dp)) {
        content()
        TextButton(
            modifier = Modifier.padding(top = 10.dp).fillMaxWidth(),
            onClick = onCancel,
            shape = HvvTheme.shapes.pill,
            colors = HvvTheme.colors.textButtonColors,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 14.dp),
            content = CancelButtonContent
        )
    }
}
