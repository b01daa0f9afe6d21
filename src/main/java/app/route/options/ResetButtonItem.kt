/*
 * Renders a right-aligned reset text action as a lazy list item. resetDisabledState blocks clicks
 * and marks the node disabled for accessibility, resetAlphaState sets its opacity, and
 * onResetClick runs on a tap. The states belong to the caller and are only read here, so disabling
 * does not dim the text unless the caller also lowers the alpha.
 */
package app.route.options

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import de.eos.uptrade.android.fahrinfo.hamburg.R

import androidx.compose.material.Text
import app.modifier.clickable as clickableTagged
import app.route.compose.AppTheme

class ResetButtonItem(
    private val resetDisabledState: State<Boolean>,
    private val resetAlphaState: State<Float>,
    private val onResetClick: () -> Unit,
) : LazyItemProvider {

    @Composable
    override fun LazyItemScope.renderItem() {
        // The box fills the width so CenterEnd pushes the text to the right edge, inset by 8 dp.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            contentAlignment = Alignment.CenterEnd,
        ) {
            // Modifier order matters: clip comes first so the clickable region is bounded by the
            // action shape, and the padding after the clickable makes the extra 12 dp sideways and
            // 16 dp vertically part of the tappable area.
            Text(
                modifier = Modifier
                    .clip(AppTheme.shapes.action)
                    .clickableTagged(
                        tag = "RouteResultOptions.reset",
                        // No click while resetting is not possible
                        enabled = !resetDisabledState.value,
                        onClick = onResetClick,
                    )
                    .padding(horizontal = 12.dp, vertical = 16.dp)
                    .alpha(resetAlphaState.value)
                    .semantics { if (resetDisabledState.value) disabled() },
                text = stringResource(R.string.common_reset),
                color = AppTheme.colors.accent,
                style = AppTheme.typography.action,
            )
        }
    }

}
