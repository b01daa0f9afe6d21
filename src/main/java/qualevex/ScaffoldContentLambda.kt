package qualevex

import app.aida.ui.AidaToolbar
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.aida.detail.ScopedContentLambda
import app.route.compose.HvvTheme
import ui.component.Toolbar

// Toolbar content lambdas selected by kind; kind 3 is a two-string callback that just runs content.
class ScaffoldContentLambda(@JvmField val content: () -> Unit, @JvmField val kind: Int) : (String, String) -> Unit {

    /** Kind 3 is used as a two-string callback; both strings are ignored. */
    override fun invoke(o0: String, o1: String) {
        content()
    }

    /** The top bar of the screen that [kind] stands for. */
    @Composable
    fun Content() {
        when (kind) {
            // Kinds 0, 1 and 2 (QualeVexScreen, AidaSubscriptionAlreadyExistsScreen,
            // InvalidAidaSubscriptionLinkScreen) render the same AidaToolbar.
            0, 1, 2 -> AidaToolbar(false, content)
            // RouteDetailScreen's FullscreenErrorWithCloseButton: a flat toolbar with only the
            // close action.
            4 -> Toolbar(
                backgroundColor = HvvTheme.colors.toolbarBackground,
                elevation = 0.dp,
                shown = false,
            ) { ScopedContentLambda(content, 1)(this) }
            // Kinds 5, 6 and the default pass content as the navigation callback and set only
            // the title.
            5 -> Toolbar(title = stringResource(R.string.settings_appinfo_title), iconRes = content)
            6 -> Toolbar(title = stringResource(R.string.settings_privacy), elevation = 0.dp, iconRes = content)
            else -> Toolbar(title = stringResource(R.string.settings_title), elevation = 0.dp, iconRes = content)
        }
    }
}
