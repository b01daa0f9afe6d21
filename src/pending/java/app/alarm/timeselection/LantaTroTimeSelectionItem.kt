/*
 * Draws one lazy-list item for choosing alarm time periods: a bordered card with a title, one
 * TimeFrame row per Disturbance in periods, an animated TimeSelectionView and an add button. The
 * class keeps no state of its own. Each edit or add tap goes back to the caller through
 * onFromChanged, onToChanged or onAddClick, and the caller decides what changes. The visible State
 * is read during composition, so changing it recomposes the item and runs the show or hide
 * animation.
 */
package app.alarm.timeselection

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import model.timeframe.Disturbance
import app.color.resolveText
import app.flow.transform.HeightAnimations
import app.route.compose.HvvTheme
import de.eos.uptrade.android.fahrinfo.hamburg.R
import ui.component.SecondaryOutlinedButton
import ui.component.TimeFrame

/**
 * Holds the periods to draw and the callbacks as given. Nothing here copies or changes them, so
 * what is drawn follows whatever the caller passes in.
 */
internal class LantaTroTimeSelectionItem(
    private val periods: List<Disturbance>,
    private val onAddClick: (Unit) -> Unit,
    private val onFromChanged: (Disturbance) -> Unit,
    private val onToChanged: (Disturbance) -> Unit,
    private val visible: State<Boolean>,
) {
    /**
     * Because it is an operator extension on LazyItemScope, it can only be called inside a lazy
     * list item block. The body itself uses nothing from that scope.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp)
            .border(
                width = 1.dp,
                color = HvvTheme.colors.contentColor,
                shape = HvvTheme.shapes.borderShape,
            )
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = stringResource(id = R.string.disturbance_alarm_time_settings_time_period_title),
                    color = HvvTheme.colors.contentColor.resolveText(),
                    style = HvvTheme.typographies.title
                )

                Column(
                    modifier = Modifier.padding(top = 32.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Each frame gets 8 dp of top padding on top of the column's 8 dp spacing, so
                    // neighbouring frames sit 16 dp apart and the first one sits 40 dp below the
                    // title. The lambdas forward the list entry itself, so the caller learns which
                    // period was touched.
                    periods.forEach { period ->
                        TimeFrame(
                            modifier = Modifier.padding(top = 8.dp),
                            period = period,
                            onFromChanged = {
                                onFromChanged(period)
                            },
                            onToChanged = {
                                onToChanged(period)
                            }
                        )
                    }
                }
                // Reading visible.value here ties the item to that State. On show it fades in
                // while expanding from HeightAnimations.initialHeight, and on hide it fades out
                // while shrinking to HeightAnimations.targetHeight.
                AnimatedVisibility(
                    visible = visible.value,
                    enter = fadeIn() + expandVertically(initialHeight = HeightAnimations.initialHeight),
                    exit = fadeOut() + shrinkVertically(targetHeight = HeightAnimations.targetHeight)
                ) {
                    TimeSelectionView(modifier = Modifier.fillMaxWidth())
                }

                // Without any period an outlined button is shown, otherwise a plain text button.
                if (periods.isEmpty()) {
                    // Both buttons pass Unit to onAddClick, so the caller cannot tell which
                    // variant was tapped.
                    SecondaryOutlinedButton(
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .fillMaxWidth(),
                        text = stringResource(id = R.string.disturbance_alarm_time_setting_add_time_period),
                        testTag = "LantaTroTimeSelection.add",
                        onClick = { onAddClick(Unit) }
                    )
                } else {
                    // Once at least one period exists, the add action becomes a themed text button
                    // with the same label and callback, using 16 dp horizontal and 14 dp vertical
                    // content padding.
                    TextButton(
                        onClick = { onAddClick(Unit) },
                        modifier = Modifier
                            .padding(top = 10.dp)
                            .fillMaxWidth(),
                        shape = HvvTheme.shapes.textButtonShape,
                        colors = HvvTheme.colors.textButtonColors,
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 14.dp)
                    ) {
                        Text(text = stringResource(id = R.string.disturbance_alarm_time_setting_add_time_period))
                    }
                }
            }
        }
    }
}
