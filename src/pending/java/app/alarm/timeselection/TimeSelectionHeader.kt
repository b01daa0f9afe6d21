/*
 * Renders the disturbance alarm time setting header inside a MotionLayout as two parts: a large
 * title placed by titleLayoutId, and a toolbar row placed by buttonLayoutId that holds a close
 * button and a one-line title. fontScale.progress drives both parts. As progress rises toward 1,
 * the large title grows and becomes more opaque while the small title fades, so the two crossfade.
 * Both titles share one string resource. The close path runs from onClose through a remembered
 * wrapper to the icon's click lambda.
 */
package app.alarm.timeselection

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.MotionLayoutScope

import de.eos.uptrade.android.fahrinfo.hamburg.R

import app.aida.ui.ActionLambda
import color.ColorUtils2
import com.google.crypto.tink.internal.w_2
import ui.component.MotionProgressState
import helpers.DensityProvider
import insets.StatusBarInsets
import app.util.SupportKt

class TimeSelectionHeader(
    val onClose: () -> Unit,
    val fontScale: MotionProgressState,
    val titleLayoutId: String,
    val modifier: Modifier,
    val buttonLayoutId: String,
    val headerHeight: State<Dp>
) {
    @Composable
    operator fun invoke(scope: MotionLayoutScope) {
        val composer = currentComposer
        val stringResource = stringResource(R.string.disturbance_alarm_time_setting_title)
        // Remembered with onClose as key, so the wrapper is rebuilt only when a different close
        // callback is passed in.
        val rememberGestureHandler = remember(onClose) { DensityProvider.wrapAction(onClose, 5, composer) }
        val closeState = w_2.A(0L, rememberGestureHandler, composer, 1)
        val smallStyle = SupportKt.getTypographies(composer).titleSmall
        val largeStyle = SupportKt.getTypographies(composer).titleLarge
        val fontSizeDelta = w_2.A0(largeStyle.fontSize, smallStyle.fontSize)
        val lineHeightDelta = w_2.A0(largeStyle.lineHeight, smallStyle.lineHeight)
        // The expanded title grows from the small style towards the large one with the motion progress.
        val sp = (smallStyle.fontSize.value + (fontSizeDelta * fontScale.progress).value).sp
        // Line height uses the same formula as size. For example, a small line height of 20sp with
        // delta value 8 and progress 0.5 gives 24sp, and at progress 0 the value equals the small
        // style.
        val sp2 = (smallStyle.lineHeight.value + (lineHeightDelta * fontScale.progress).value).sp
        val t = ColorUtils2.rememberColor(SupportKt.colors(composer).headerContent, composer, 0)
        val matchParent = TextOverflow.Ellipsis
        // Expanded title alpha is progress − (1 − progress) × 0.5. That gives 1 at progress 1 and
        // 0.25 at 0.5, and it reaches zero or below once progress drops to 1/3, so this title
        // vanishes before the collapsed one is fully shown.
        Text(
            text = stringResource,
            modifier = Modifier.layoutId(titleLayoutId).alpha(fontScale.progress - (1f - fontScale.progress) * 0.5f),
            color = t,
            fontSize = sp,
            lineHeight = sp2,
            overflow = matchParent,
            maxLines = 3,
            style = largeStyle
        )
        // The caller's modifier applies only to this row. Its shadow reads headerHeight, so the
        // row recomposes when that state changes, and the top padding keeps its content below the
        // status bar.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .layoutId(buttonLayoutId)
                .shadow(headerHeight.value)
                .background(SupportKt.colors(composer).headerBackground)
                .padding(top = StatusBarInsets.topPadding(composer)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Keyed on closeState, so the click lambda is recreated only when that value changes.
            val onIconClick = remember(closeState) { ActionLambda(closeState, 4) }
            IconButton(
                onClick = onIconClick,
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 8.dp, bottom = 8.dp),
                content = AnnouncementSettings.iconContent
            )
            val t2 = ColorUtils2.resolveColor(SupportKt.colors(composer).headerContent, composer)
            // Collapsed title alpha is 1 − progress, so it is opaque at progress 0 and invisible
            // at 1, the reverse of the expanded title.
            Text(
                text = stringResource,
                modifier = Modifier.padding(end = 24.dp).alpha(1f - fontScale.progress),
                color = t2,
                overflow = matchParent,
                maxLines = 1,
                style = smallStyle
            )
        }
    }
}
