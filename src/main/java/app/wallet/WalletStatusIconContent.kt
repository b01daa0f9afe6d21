/*
 * Draws the status icon shown for a SyncButtonState. LOADING spins the reload drawable endlessly,
 * and RELOADABLE shows it still. ERROR shows ic_wrong with the error tint, SUCCESS shows ic_check
 * with the success tint, and any other state draws nothing. Every icon has 4 dp start padding and
 * a 16 sp size. Tints come from LocalColors, so they follow the palette the composition provides.
 */
package app.wallet

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.RepeatMode
import app.route.compose.LocalColors
import app.compose.util.withSpSize
import de.eos.uptrade.android.fahrinfo.hamburg.R

@Composable
fun AnimatedContentScope.WalletStatusIconContent(
    state: SyncButtonState,
) {
    when (state) {
        SyncButtonState.LOADING -> {
            // The transition is remembered, so recomposition keeps the running animation instead
            // of restarting it. It leaves the composition as soon as state is no longer LOADING.
            val infiniteTransition = rememberInfiniteTransition()
            // This is a linear 500 ms sweep from 0 to 360 degrees that restarts, giving two full
            // turns per second. There is no visible jump, because 360 and 0 degrees look the same.
            val animateRotation by infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(500, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart,
                ),
            )
            // Because rotate comes after padding, the 4 dp gap stays outside the rotated layer.
            Image(
                painter = painterResource(id = R.drawable.ic_reload),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .withSpSize(16)
                    .rotate(animateRotation),
                colorFilter = ColorFilter.tint(LocalColors.current.reload),
            )
        }
        // This uses the same drawable, tint and modifiers as LOADING without rotate, so switching
        // between the two only starts or stops the spin.
        SyncButtonState.RELOADABLE -> {
            Image(
                painter = painterResource(id = R.drawable.ic_reload),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .withSpSize(16),
                colorFilter = ColorFilter.tint(LocalColors.current.reload),
            )
        }
        SyncButtonState.ERROR -> {
            Image(
                painter = painterResource(id = R.drawable.ic_wrong),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .withSpSize(16),
                colorFilter = ColorFilter.tint(LocalColors.current.error),
            )
        }
        // This has the same size and spacing as the other states, with its own drawable and the
        // success tint.
        SyncButtonState.SUCCESS -> {
            Image(
                painter = painterResource(id = R.drawable.ic_check),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 4.dp)
                    .withSpSize(16),
                colorFilter = ColorFilter.tint(LocalColors.current.success),
            )
        }
        else -> {
            // hide icon
        }
    }
}
