/*
 * Packs one of several UI actions into a single no-argument function object. A constructor stores
 * an integer kind and four untyped values, and invoke casts them back to the types its branch
 * needs. Kind 4 re-anchors the sheet's drag state, kind 11 returns a dialog result and runs a
 * suspend callback, kind 13 may show a high-contrast snackbar, and any other kind starts an
 * intent. A value of the wrong type fails only when invoke casts it.
 */
package app.home.dashboard

import app.ui.MultiLambda
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import de.zenbetro.info.AppViewModel
import de.zenbetro.info.navigation.argument.InfoDialogArgument
import app.startup.DispatchLambda
import kotlinx.coroutines.CoroutineScope
import app.navigation.HighContrastSnackbarAction
import app.navigation.NavActions
import ui.component.ExpandableSheetState
import ui.component.HeaderState
import ui.component.SheetValue
import kotlinx.coroutines.launch

/**
 * Bundles several UI actions into one class; [kind] selects which action runs.
 */
class ActionLambda : () -> Unit {
    /**
     * Picks the branch of invoke; all values other than 4, 11 and 13 take the intent branch.
     */
    private val kind: Int
    /**
     * These are untyped slots: scope holds a CoroutineScope for most kinds but a header State for
     * kind 4.
     */
    private val arg1: Any?
    private val arg2: Any?
    private val arg3: Any?
    private val scope: Any?

    override fun invoke() {
        // Only the kinds the program creates are here (4, 11, 13 and the intent start); the
        // others stand beside this file, in the file of the kinds nothing creates.
        when (kind) {
            4 -> {
                val sheetState = arg2 as ExpandableSheetState
                val draggableState = sheetState.anchoredDraggableState
                // MultiLambda variant 17 computes the anchors from the header state and both
                // sheet-value states.
                val anchors = DraggableAnchors<SheetValue>(MultiLambda(scope as State<HeaderState>, arg1 as State<SheetValue>, arg3 as State<SheetValue>, 17))
                val currentState = sheetState.anchoredDraggableState
                // During an animation its target value is kept, so the sheet still settles where
                // it was heading.
                draggableState.updateAnchors(anchors, if (currentState.isAnimationRunning) currentState.targetValue else currentState.currentValue)
            }
            // Without a previous back-stack entry nothing is stored, but arg3 is still launched.
            11 -> {
                (arg1 as NavHostController).previousBackStackEntry?.savedStateHandle?.set(
                    "RETURN_KEY_INFO_DIALOG_ACKNOWLEDGE_CLICKED",
                    arg2 as InfoDialogArgument
                )
                (scope as CoroutineScope).launch {
                    (arg3 as suspend () -> Unit)()
                }
            }
            13 -> {
                val appViewModel = arg1 as AppViewModel
                if (appViewModel.settings.accessibilityModeState.value) {
                    (scope as CoroutineScope).launch {
                        HighContrastSnackbarAction(arg2 as SnackbarHostState, arg3 as Context, appViewModel).invoke(this)
                    }
                }
            }
            else -> {
                val intent = arg1 as Intent
                intent.setPackage(null)
                val navController = arg2 as NavController
                navController.context.apply {
                    NavActions.startActivitySafely(this, intent) { DispatchLambda(scope as CoroutineScope, arg3 as String, navController, 24)() }
                }
            }
        }
    }

    constructor(kind: Int, arg1: Any?, arg2: Any?, arg3: Any?, scope: CoroutineScope) {
        this.kind = kind
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.scope = scope
    }

    constructor(model: ViewModel, scope: CoroutineScope, arg2: Any?, arg3: Any?, kind: Int) {
        this.kind = kind
        this.arg1 = model
        this.arg2 = arg2
        this.arg3 = arg3
        this.scope = scope
    }

    constructor(scope: Any?, arg1: Any?, arg2: Any?, arg3: Any?, kind: Int) {
        this.kind = kind
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.scope = scope
    }

    /**
     * The first State goes to scope, the second to arg1 and the third to arg3, matching the casts
     * in the kind-4 branch.
     */
    constructor(xc: ExpandableSheetState, state: State<*>, state1: State<*>, state2: State<*>) {
        this.kind = 4
        this.arg1 = state1
        this.arg2 = xc
        this.arg3 = state2
        this.scope = state
    }
}
