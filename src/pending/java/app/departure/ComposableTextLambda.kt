/*
 * Composable that renders one labelled element chosen by kind, passing the same modifier and label
 * to each: 0 Title, 1 LocationPermissionContent, 2 Headline, 3 subscriptionLoading, 4
 * subscriptionPreview, and any other kind a WarningFootnote.
 */
package app.departure

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.onboarding.LocationPermissionContent
import app.ticket.ui.Headline
import ui.component.WarningFootnote
import ui.component.subscriptionLoading
import ui.component.subscriptionPreview

internal class ComposableTextLambda(
    val kind: Int,
    val modifier: Modifier,
    val label: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (kind) {
            0 -> Title(modifier, label)
            1 -> LocationPermissionContent(modifier, label)
            2 -> Headline(modifier, label)
            3 -> subscriptionLoading(modifier, label)
            4 -> subscriptionPreview(modifier, label)
            else -> WarningFootnote(modifier, label)
        }
    }
}
