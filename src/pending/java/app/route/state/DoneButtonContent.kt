package app.route.state

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.component.PrimaryButton

import de.eos.uptrade.android.fahrinfo.hamburg.R

/**
 * Footer content for the options panel: a full-width primary button that calls onDone and carries
 * the test tag "RouteResultDateTimeOptions.done".
 */
class DoneButtonContent(
    private val onDone: () -> Unit
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    /**
     * Neither the scope nor the Int parameter is used; the button does not depend on the
     * animation.
     */
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope, composer: Composer, unsafeCoerceToPropValues: Int) {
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
