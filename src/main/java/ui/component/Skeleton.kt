/*
 * Renders an empty box that fills its space and always shows a placeholder in the solid colour,
 * with a fading highlight. Default colours come from the local theme colours, and callers may
 * override them.
 */
package ui.component

import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.fade
import com.google.accompanist.placeholder.placeholder
import app.route.compose.LocalColors

/** Loading placeholder filling the available space with a fading highlight. */
@Composable
fun Skeleton(
    modifier: Modifier = Modifier,
    solidColor: Color = LocalColors.current.skeletonBase,
    highlightColor: Color = LocalColors.current.skeletonHighlight,
) {
    // A single default tween is reused for both fade transitions, so the placeholder and content
    // fade at the same speed.
    val fadeSpec = tween<Float>()

    // RoundedCornerShape(50) rounds the corners to half the smaller side. A 100dp by 20dp skeleton
    // therefore gets 10dp radii and fully round ends.
    Box(
        modifier
            .fillMaxSize()
            .placeholder(
                visible = true,
                color = solidColor,
                shape = RoundedCornerShape(50),
                highlight = PlaceholderHighlight.fade(highlightColor = highlightColor),
                placeholderFadeTransitionSpec = { fadeSpec },
                contentFadeTransitionSpec = { fadeSpec },
            ),
    )
}
