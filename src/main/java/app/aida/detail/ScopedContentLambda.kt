/*
 * Maps an integer variant and one click handler onto a single settings-style row. Callers with an
 * unknown scope go through invoke(Any?), which uses the variant to choose between the toolbar path
 * for a RowScope and the list-item path for a LazyItemScope. Every path hands the same onClick to
 * the chosen composable.
 */
package app.aida.detail

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.wallet.DeutschlandTicketHideAd
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ui.component.MenuPrimary
import ui.component.ToolbarAction

/**
 * Scoped content that forwards [onClick] to one of several rows. [variant] 0 and 1 are toolbar
 * actions, all other values are list items.
 */
class ScopedContentLambda(
    val onClick: () -> Unit,
    val variant: Int,
) {
    /**
     * Variants 2 to 7 each render a fixed menu row. Any other value, including 0, 1 and negatives,
     * falls through to the hide-ad composable.
     */
    @Composable
    fun itemContent(scope: LazyItemScope) {
        when (variant) {
            // Int.MAX_VALUE removes the line limit so the two contact titles wrap in full; rows 4
            // to 7 leave maxLines at MenuPrimary's default.
            2 ->
                MenuPrimary(
                    title = stringResource(R.string.settings_contact_question),
                    maxLines = Int.MAX_VALUE,
                    onClick = onClick,
                )

            3 ->
                MenuPrimary(
                    title = stringResource(R.string.settings_contact_feedback),
                    maxLines = Int.MAX_VALUE,
                    onClick = onClick,
                )

            4 ->
                MenuPrimary(
                    title = stringResource(R.string.settings_privacy_policy),
                    onClick = onClick,
                )

            // Rows 5 and 6 are the only ones here that carry a subtitle.
            5 ->
                MenuPrimary(
                    title = stringResource(R.string.settings_privacy),
                    subtitle = stringResource(R.string.settings_privacy_subtitle),
                    onClick = onClick,
                )

            6 ->
                MenuPrimary(
                    title = stringResource(R.string.settings_appearance),
                    subtitle = stringResource(R.string.settings_appearance_subtitle),
                    onClick = onClick,
                )

            7 ->
                MenuPrimary(
                    title = stringResource(R.string.settings_language),
                    onClick = onClick,
                )

            else -> DeutschlandTicketHideAd(onAdHideClicked = onClick)
        }
    }

    /**
     * Only variant 0 shows the edit icon; 1 and every other value show close.
     */
    @Composable
    operator fun invoke(scope: RowScope) {
        when (variant) {
            0 ->
                ToolbarAction(
                    painter = painterResource(R.drawable.ic_edit),
                    contentDescription = stringResource(R.string.a11y_edit),
                    onClick = onClick,
                )

            else ->
                ToolbarAction(
                    painter = painterResource(R.drawable.ic_close),
                    contentDescription = stringResource(R.string.a11y_close),
                    onClick = onClick,
                )
        }
    }

    @Composable
    operator fun invoke(scope: Any?) {
        when (variant) {
            // The cast makes the call resolve to the RowScope overload instead of back to this
            // one. A null scope, or one of the other scope type, throws at the cast.
            0, 1 -> invoke(scope as RowScope)
            else -> itemContent(scope as LazyItemScope)
        }
    }
}
