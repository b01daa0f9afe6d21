/*
 * Renders a full-width primary button labelled with the common done string that calls onDone when
 * tapped, usable as content inside an animated visibility scope.
 */
package app.route.state

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.component.PrimaryButton

import de.eos.uptrade.android.fahrinfo.hamburg.R

class DoneButtonContent(
    private val onDone: () -> Unit
) {
    /**
     * The animated visibility scope is not used; the button does not depend on the animation.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Two separate padding calls give a 32 dp horizontal inset and a 24 dp bottom gap, and the
        // test tag lets UI tests find the button.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(bottom = 24.dp),
            text = stringResource(R.string.common_done),
            testTag = "RouteResultDateTimeOptions.done",
            onClick = onDone
        )
    }
}
