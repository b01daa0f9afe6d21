/*
 * Renders one favorite line as a clickable row: an image, the formatted line name, and an edit
 * control that crossfades when rearrange mode toggles. A tap calls onLeftAction and a long press
 * calls onRightAction, each bound to the current line. Accessibility services see the row as a
 * single node whose click action also calls onLeftAction. Rearrange mode turns off the touch
 * clicks and drops that accessibility action.
 */
package ui.component

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import de.zenbetro.info.repositories.database.entity.line.FavoriteLine
import colors.ColorResolver
import app.helpers.coilImagePainter
import app.modifier.clickable
import app.route.compose.HvvTheme.colors
import app.util.formatLocalizedName
import app.route.compose.HvvTheme.opacities
import app.route.compose.HvvTheme.typographies
import app.device.isScreenReaderActive as shouldShowRightAction

@Composable
public fun FavoriteLine(
    modifier: Modifier = Modifier,
    crossfadeModifier: Modifier = Modifier,
    line: FavoriteLine,
    rearrange: Boolean = false,
    onLeftAction: (FavoriteLine) -> Unit = FavoriteLineNoOpAction,
    onRightAction: (FavoriteLine) -> Unit = IgnoreFavoriteLineCallback,
    onEdit: (FavoriteLine) -> Unit = FavoriteLineNoOpAction
) {
    val context = LocalContext.current
    // When formatLocalizedName returns null, this falls back to the raw line.name. The value feeds
    // only the state description and the image description, since the visible text below formats
    // line.name itself.
    val name = formatLocalizedName(context, line) ?: line.name
    val removeDescription = stringResource(id = R.string.a11y_remove)

    // Both lambdas are keyed on their callback and line, so they keep their identity across
    // recompositions. The long-press lambda is passed only while shouldShowRightAction() is false,
    // because takeIf yields null otherwise.
    val onClickAction = remember(onLeftAction, line) { { onLeftAction(line) } }
    val onLongClickAction = remember(onRightAction, line) { { onRightAction(line) } }

    // Click actions are disabled while the list is being rearranged
    val clickModifiers = modifier.clickable(
        tag = "FavoriteLine.line",
        enabled = !rearrange,
        onLongClick = onLongClickAction.takeIf { !context.shouldShowRightAction() },
        onClick = onClickAction
    )

    // This is rebuilt whenever rearrange flips, so the accessibility click comes and goes with the
    // touch click.
    val semanticsModifier = remember(name, removeDescription, onLeftAction, rearrange, line) {
        // Clearing child semantics merges the image and text into one node that is announced by
        // name.
        Modifier.clearAndSetSemantics {
            stateDescription = name
            if (!rearrange) {
                onClick(label = removeDescription) {
                    onLeftAction(line)

                    // Returning true reports the action as handled.
                    true
                }
            }
        }
    }

    // The two padding calls add up to 32dp at the start, 24dp at the end and 6dp top and bottom.
    Row(
        modifier = clickModifiers
            .then(other = semanticsModifier)
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .padding(start = 16.dp, end = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = coilImagePainter(line),
            contentDescription = name,
            modifier = Modifier.size(size = 44.dp),
            alpha = opacities.image
        )
        Text(
            text = stringResource(R.string.favorites_line_name, line.name),
            modifier = Modifier
                .weight(weight = 1f)
                .padding(horizontal = 8.dp),
            color = ColorResolver.resolve(color = colors.primaryText),
            style = typographies.body
        )

        // This passes the current rearrange value to the edit icon and fades between its two
        // states on change.
        Crossfade(targetState = rearrange, modifier = crossfadeModifier) { isRearranging ->
            FavoriteLineEditIcon(rearrange = isRearranging, onClick = onEdit, line = line)
        }
    }
}
