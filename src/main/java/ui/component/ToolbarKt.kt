/*
 * Top app bar composable with a crossfading single-line title, caller-supplied action content and
 * a close button. The close button runs the caller's callback first and then hides the software
 * keyboard if a keyboard controller exists. Colours default to the app theme, and elevation
 * defaults to the standard top bar elevation.
 */
package ui.component

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    title: String? = null,
    titleColor: Color = HvvTheme.colors.toolbarTitle,
    backgroundColor: Color = HvvTheme.colors.toolbarBackground,
    toolbarColor: Color = HvvTheme.colors.toolbarBackground,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    startPaddingOffset: Dp = 0.dp,
    shownAlpha: Dp = Dp.Unspecified,
    dividerColor: Color = Color.Transparent,
    shown: Boolean = true,
    iconRes: () -> Unit = {},
    content: @Composable RowScope.() -> Unit = {}
) {
    // This is read during composition and can be null when no keyboard controller is provided,
    // which is why the click handler uses a safe call.
    val focusManager = LocalSoftwareKeyboardController.current

    TopAppBar(
        modifier = modifier.padding(start = startPaddingOffset),
        title = {
            Crossfade(
                modifier = Modifier
                    .padding(horizontal = HvvTheme.offsetSizes.s),
                targetState = title,
                animationSpec = TweenSpec(),
                content = {
                    Text(
                        text = it.orEmpty(),
                        style = HvvTheme.typographySet.h400Medium,
                        color = titleColor,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            )
        },
        actions = content,
        navigationIcon = {
            IconButton(
                onClick = {
                    iconRes.invoke()
                    focusManager?.hide()
                },
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_close),
                        contentDescription = stringResource(id = R.string.a11y_close),
                        tint = titleColor
                    )
                }
            )
        },
        backgroundColor = backgroundColor,
        elevation = elevation
    )
}
