/*
 * Composable content for two slots of the subscription preview screen, chosen by tag. Tag 0 draws
 * AddSubscriptionButton, enabled unless the state is a LoadingState. Any other tag draws
 * SaveOnDevicePrompt with two string resources, enabled unless the state equals LoadingState, and
 * leaves it out for an ErrorState. Both branches skip when the changed flags and the composer
 * allow it, and they wrap their work in a trace section while tracing is on. The same onBack
 * callback goes to both components.
 */
package bravitor

import aidacomponents.AddSubscriptionButton
import aidacomponents.SaveOnDevicePrompt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import de.eos.uptrade.android.fahrinfo.hamburg.R
import kotlin.jvm.internal.Lambda

class PreviewScreenLambda constructor(
    val state: PreviewState,
    val onBack: () -> Unit,
    val tag: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (tag) {
            0 -> {
                // Example: changed = 2 gives 2 and 11 = 2, so a skipping composer jumps past the
                // button; changed = 1 gives 1, and the button is drawn.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -464368399, changed, -1,
                            "de.zenbetro.info.feature.aida.screen.preview.PreviewAidaSubscriptionScreen.<anonymous> (PreviewAidaSubscriptionScreen.kt:142)"
                        )
                    }
                    // The first argument is false only while state is a LoadingState.
                    AddSubscriptionButton.Button(
                        state !is LoadingState,
                        onBack,
                        composer,
                        0,
                        0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -598951088, changed, -1,
                            "de.zenbetro.info.feature.aida.screen.preview.PreviewAidaSubscriptionScreen.<anonymous> (PreviewAidaSubscriptionScreen.kt:156)"
                        )
                    }
                    // For an ErrorState nothing is drawn, but the trace section still opens and
                    // closes around this check.
                    if (state !is ErrorState) {
                        // Both strings are resolved through the composer on every pass, and the
                        // third argument is false only when state equals LoadingState.
                        SaveOnDevicePrompt.Prompt(
                            stringResource(R.string.aida_subscription_add_on_this_device_prompt, composer, 0),
                            stringResource(R.string.aida_subscription_button_save_on_device, composer, 0),
                            state != LoadingState,
                            onBack,
                            composer,
                            0
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                }
            }
        }
    }
}
