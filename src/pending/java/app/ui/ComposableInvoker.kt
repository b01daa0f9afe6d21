package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.parcel.Line
import disturbance.onboarding.LantaTroLineOnboardingScaffold
import ui.component.ServiceCancellationBanner

/** Draws one of three line composables, selected by [kind], with the stored arguments. */
internal class ComposableInvoker(
    private val kind: Int,
    private val modifier: Modifier,
    private val line: Line,
    private val onPrimary: () -> Unit,
    private val onSecondary: () -> Unit,
) {
    /** Draws whichever Compose content this invoker was built for. */
    @Composable
    operator fun invoke() = when (kind) {
        // Kind 0 draws the screen body, 1 the onboarding scaffold; every other value, negative
        // included, falls to the banner.
        0 -> ScreenBody(modifier, line, onPrimary, onSecondary)
        // All three receive identical arguments in the same order, so callbacks keep the same
        // meaning across kinds.
        1 -> LantaTroLineOnboardingScaffold(modifier, line, onPrimary, onSecondary)
        else -> ServiceCancellationBanner(modifier, line, onPrimary, onSecondary)
    }
}
