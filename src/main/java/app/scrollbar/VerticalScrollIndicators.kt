package app.scrollbar

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a thin scroll thumb at the end edge of a [scrollState]-scrolled column while its content is
 * longer than the viewport; [minThumbHeight] keeps the thumb visible on long content.
 */
fun Modifier.verticalScrollIndicators(scrollState: ScrollState, minThumbHeight: Dp): Modifier =
    drawWithContent {
        drawContent()
        val max = scrollState.maxValue
        if (max <= 0 || max == Int.MAX_VALUE) return@drawWithContent
        // The modifier sits after verticalScroll, so this box is the whole content, not the viewport.
        val viewport = size.height - max
        val thumb = (viewport * viewport / size.height).coerceAtLeast(minThumbHeight.toPx()).coerceAtMost(viewport)
        val top = scrollState.value + (viewport - thumb) * scrollState.value / max
        val width = 4.dp.toPx()
        drawRoundRect(
            color = Color.Gray.copy(alpha = 0.5f),
            topLeft = Offset(size.width - width, top),
            size = Size(width, thumb),
            cornerRadius = CornerRadius(width / 2),
        )
    }
