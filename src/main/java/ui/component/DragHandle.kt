package ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.route.compose.AppTheme

/** The grip at the top of a bottom sheet (home, wallet, line course): a short rounded bar in [color]. */
@Composable
fun DragHandle(modifier: Modifier = Modifier, color: Color = AppTheme.colors.dragHandle) {
    Box(
        modifier
            .padding(vertical = 8.dp)
            .size(width = 32.dp, height = 4.dp)
            .background(color, RoundedCornerShape(2.dp))
    )
}
