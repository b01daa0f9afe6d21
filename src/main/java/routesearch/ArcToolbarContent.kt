/*
 * Builds the route search header: a column with a start and a destination SearchInput that slide
 * up and grow to full size while one Animatable runs to 1. The value is created once, driven by
 * FadeInEffect in a LaunchedEffect, and read by the offset and both scale modifiers, so both
 * fields move together. Field input goes through TextFieldCallback to the constructor callbacks.
 */
package routesearch

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.compose.util.CallbackForwarder
import app.ticket.availability.ChangeState
import app.ticket.availability.ErrorState
import search.state.RouteSearchInputState
import ui.component.SearchInput
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Header content of the arc toolbar: start and destination inputs that scale in
 * with an entrance animation.
 */
class ArcToolbarContent(
    private val startLocation: RouteSearchInputState,
    private val destinationLocation: RouteSearchInputState,
    private val searchState: ChangeState?,
    private val onSwap: () -> Unit,
    private val onDestinationFocus: () -> Unit,
    private val onStartChanged: (String) -> Unit,
    private val onDestinationChanged: (Boolean) -> Unit,
    private val expanded: Boolean,
    private val enabled: Boolean
) {
    @Composable
    operator fun invoke(
        scope: BoxScope,
        paddings: PaddingValues,
    ) {
        // remember has no key, so expanded is read only on the first composition, and a later
        // change of expanded does not restart the animation.
        val headerAlpha = remember {
            // When expanded, the value starts at 0 and animates in; when collapsed, it starts at
            // 1, so the fields show at full size and position from the start.
            Animatable(initialValue = if (expanded) 0f else 1f)
        }

        // Keyed on Unit, the effect starts once when the header enters composition and is
        // cancelled when it leaves.
        LaunchedEffect(Unit) {
            FadeInEffect(headerAlpha)(this)
        }

        // The offset is (1 - value) * 16 dp downward: 16 dp at value 0, 8 dp at 0.5 and none at 1.
        // The lambda form reads the value during placement.
        Column(
            modifier = Modifier
                .statusBarsPadding()
                .offset { IntOffset(0, ((1f - headerAlpha.value) * 16.dp.toPx()).roundToInt()) }
                .padding(bottom = paddings.calculateBottomPadding())
                .padding(horizontal = 16.dp, vertical = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            val startSelectedLocation = startLocation.getLocality()
            val startInputValue = startLocation.resolveText(LocalContext.current)
            // Only the start field shows an error, and only when searchState is an ErrorState; a
            // null searchState means no error.
            val startIsError = searchState is ErrorState
            val startLabel = stringResource(id = R.string.route_label_start)
            val startContentDescription = stringResource(id = R.string.a11y_start_input)
            // The scale is 1 - 0.2 * (1 - value): 0.8 at value 0, 0.9 at 0.5 and 1.0 at 1.
            val startModifier = Modifier.scale(1f - 0.2f * (1f - headerAlpha.value))

            // The start field receives the inverse of enabled for both enabled and isLoading. Its
            // mode 0 sends false to onDestinationChanged when focused input arrives.
            SearchInput(
                modifier = startModifier,
                location = startSelectedLocation,
                value = startInputValue,
                label = startLabel,
                isError = startIsError,
                enabled = enabled.not(),
                isLoading = enabled.not(),
                contentDescription = startContentDescription,
                onFocusChanged = CallbackForwarder(onStartChanged as (Any?) -> Any?, 5),
                onIconClick = onSwap,
                onInputChange = TextFieldCallback(onDestinationChanged, onStartChanged, onDestinationFocus, 0)
            )

            val destinationSelectedLocation = destinationLocation.getLocality()
            val destinationValue = destinationLocation.resolveText(LocalContext.current)
            val destinationLabel = stringResource(id = R.string.route_label_destination)
            val destinationDescription = stringResource(id = R.string.a11y_destination_input)
            val destModifier = Modifier
                .padding(top = 10.dp)
                .scale(1f - 0.2f * (1f - headerAlpha.value))

            // The destination field takes enabled as given. Its mode 1 sends true to
            // onDestinationChanged when focused input arrives.
            SearchInput(
                modifier = destModifier,
                location = destinationSelectedLocation,
                value = destinationValue,
                label = destinationLabel,
                enabled = enabled,
                isLoading = enabled,
                contentDescription = destinationDescription,
                onFocusChanged = CallbackForwarder(onStartChanged as (Any?) -> Any?, 6),
                onIconClick = onSwap,
                onInputChange = TextFieldCallback(onDestinationChanged, onStartChanged, onDestinationFocus, 1)
            )
        }
    }
}
