/*
 * Shows options in a bottom sheet that opens expanded and has no peek height, so collapsing the
 * sheet hides it. Back presses and the background both collapse the sheet through the same
 * scaffold state and collapse callback. A remembered flag, handed to a side effect keyed on the
 * sheet value, gates the call to onDialogHidden once the sheet reaches Collapsed.
 */
package ui.component

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldDefaults
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common.util.getContext
import app.route.compose.HvvTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.launch

@Composable
fun SelectionDialog(
	modifier: Modifier = Modifier,
	options: ImmutableList<String>,
	disabledOptions: ImmutableList<String>,
	onOptionSelected: (position: Int, option: String) -> Unit,
	onDialogCollapse: () -> Unit,
	onDialogHidden: () -> Unit,
) {
	val context = getContext()
	// Gates onDialogHidden below and is passed to the side effect at the end.
	val alreadyAnimated = remember { mutableStateOf(false) }
	val sheetState = rememberBottomSheetState(
		initialValue = BottomSheetValue.Expanded
	)
	val scaffoldState = rememberBottomSheetScaffoldState(sheetState)
	val coroutineScope = rememberCoroutineScope()
	// Keyed on the sheet state object, so readers recompose only when isCollapsed flips.
	val shouldElevate by remember(scaffoldState.bottomSheetState) { derivedStateOf { scaffoldState.bottomSheetState.isCollapsed } }
	// While the sheet is collapsed (hidden, as it has no peek height) the elevation animates to
	// 0 dp; otherwise it animates to the default sheet elevation.
	val elevation by animateDpAsState(targetValue = if (shouldElevate) 0.dp else BottomSheetScaffoldDefaults.SheetElevation)
	// The handler is enabled only while the sheet is expanded, so back collapses the sheet.
	BackHandler(
		enabled = scaffoldState.bottomSheetState.isExpanded,
		onBack = { coroutineScope.launch { CollapseSheetAction(onDialogCollapse, scaffoldState)() } }
	)
	// A 0 dp peek height means a collapsed sheet is fully off screen, and statusBarsPadding keeps
	// the scaffold below the status bar.
	BottomSheetScaffold(
		sheetContent = {
			with(SelectionDialogContent(context, options, disabledOptions, onOptionSelected, coroutineScope, onDialogCollapse, scaffoldState)) { Content() }
		},
		modifier = modifier.statusBarsPadding(),
		scaffoldState = scaffoldState,
		sheetPeekHeight = 0.dp,
		sheetElevation = elevation,
		sheetBackgroundColor = HvvTheme.colors.sheetBackground,
		backgroundColor = HvvTheme.colors.dialogBackground
	) {
		// The background gets the scaffold's content padding and the same collapse dependencies as
		// the back handler.
		SelectionDialogBackground(context, coroutineScope, onDialogCollapse, scaffoldState)(it)
	}
	// Runs once on first composition and again whenever the options list changes.
	LaunchedEffect(options) {
		onOptionsChanged(context)
	}
	val sheetState2 = scaffoldState.bottomSheetState.currentValue
	// Checked during composition, so this runs on each recomposition in which both conditions
	// hold.
	if (alreadyAnimated.value && sheetState2 == BottomSheetValue.Collapsed) onDialogHidden()
	// The lambda is remembered per sheet value, so it changes only when the value does. SideEffect
	// runs it after every successful composition.
	SideEffect(remember(sheetState2) { DispatchLambda(4, sheetState2, alreadyAnimated) as () -> Unit })
}
