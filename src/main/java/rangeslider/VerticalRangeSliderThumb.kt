/*
 * Draws a square thumb of size thumbSize that holds an up arrow above a down arrow, both tinted
 * with the icon tint from LocalColors. The caller's interaction source feeds both the ripple
 * indication and hover tracking. Press and hover feedback appear only for interactions that are
 * emitted into that same source.
 */
package rangeslider

import androidx.compose.foundation.Image
import androidx.compose.foundation.hoverable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.LocalColors

/**
 * Default UI of range slider's thumb.
 */
@Composable
fun VerticalRangeSliderThumb(
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource,
    thumbSize: Dp
) {
    // The Column centers both arrows horizontally and vertically inside the thumbSize box.
    Column(
        modifier = modifier
            .indication(interactionSource, ripple())
            .hoverable(interactionSource = interactionSource)
            .size(thumbSize),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // A null content description leaves the arrows without spoken labels.
        Image(painter = painterResource(R.drawable.ic_arrow_up),
            contentDescription = null, modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint( LocalColors.current.iconTint))
        // The down arrow sits under the up arrow, which hints at vertical dragging.
        Image(painter = painterResource(R.drawable.ic_arrow_down),
            contentDescription = null, modifier = Modifier.size(16.dp),
            colorFilter = ColorFilter.tint( LocalColors.current.iconTint))
    }
}
