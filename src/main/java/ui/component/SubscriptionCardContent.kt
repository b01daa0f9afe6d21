/*
 * Builds a BoxWithConstraints content lambda that lays out caller-supplied content, given the
 * context and subscription number, inside a full-width ConstraintLayout.
 */
package ui.component

import android.content.Context
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

private fun subscriptionCardContent(
    context: Context,
    subscriptionNumber: String,
    content: @Composable (Context, String) -> Unit
): @Composable BoxWithConstraintsScope.() -> Unit {

    return {
        // The intrinsic minimum height sizes the layout to its content, but never below maxWidth ×
        // 0.5382263; a 360 dp wide box gives about 193.8 dp.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                // minimum height keeps the card in proportion to its width
                .defaultMinSize(
                    minHeight = maxWidth * 0.5382263f
                )
                .height(IntrinsicSize.Min)
        ) {
            content(context, subscriptionNumber)
        }
    }
}
