/*
 * Draws the option list of a bottom-sheet selection dialog as a scrolling column of clickable text
 * rows. A tap reports the chosen option and its index in options. It then collapses the sheet and
 * calls onDismiss in a coroutine on the given scope. Options listed in excludedOptions are drawn
 * in a disabled colour and cannot be tapped.
 */
package ui.component

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.ColorResolver
import de.eos.uptrade.android.fahrinfo.hamburg.R
import app.route.compose.HvvTheme
import app.device.isScreenReaderActive
import app.modifier.clickable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.Text
import kotlinx.collections.immutable.ImmutableList

/**
 * Options are matched against excludedOptions by string equality, so an excluded entry must equal
 * the option text exactly.
 */
internal class SelectionDialogContent(
    private val context: Context,
    private val options: ImmutableList<String>,
    private val excludedOptions: ImmutableList<String>,
    private val onSelect: (Int, String) -> Unit,
    private val scope: CoroutineScope,
    private val onDismiss: () -> Unit,
    private val sheetState: BottomSheetScaffoldState
) {
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier
                .background(HvvTheme.colors.surface)
                .verticalScroll(rememberScrollState())
                .padding(vertical = 10.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // onSelect is skipped for any row whose text equals this label. Such a row only
            // collapses the sheet and dismisses.
            val cancelString = stringResource(R.string.common_cancel)
            // A cancel entry is put in front of the options while a screen reader is on, which has
            // no swipe or outside tap to close the sheet
            val sortedOptions =
                if (context.isScreenReaderActive()) listOf(cancelString) + options
                else options

            // When the cancel entry is prepended, displayed indices are shifted up by one, so the
            // offset is removed before an index is passed to onSelect.
            val indexOffset = sortedOptions.size - options.size
            // For example, with a screen reader on and options [A, B], the rows are [Cancel, A, B]
            // and indexOffset is 1. Tapping B in row 2 calls onSelect(1, "B").
            sortedOptions.forEachIndexed { index, option ->
                Text(
                    text = option,
                    color = if (option in excludedOptions) ColorResolver.disabled(HvvTheme.colors.text) else ColorResolver.resolve(HvvTheme.colors.text),
                    style = HvvTheme.typographies.button,
                    modifier = Modifier
                        .clickable(
                            tag = "SelectionDialog.option",
                            enabled = option !in excludedOptions,
                            onClick = {
                                if (option != cancelString) onSelect(index - indexOffset, option)
                                scope.launch {
                                    // onSelect has already run synchronously before this coroutine
                                    // starts. collapse suspends until the sheet has settled, so
                                    // onDismiss runs only after that; if the coroutine is
                                    // cancelled first, onDismiss is not called.
                                    sheetState.bottomSheetState.collapse()
                                    onDismiss()
                                }
                            }
                        )
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 18.dp)
                )
            }
        }
    }
}
