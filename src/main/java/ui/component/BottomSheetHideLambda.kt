package ui.component

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Passes [index] and [nameValue] to [changeName] when [nameValue] differs from [lastNameValue],
 * then launches a [CollapseSheetAction] for [collapse] and [sheetState] in [scope].
 */
class BottomSheetHideLambda(
    private val nameValue: kotlin.String,
    private val lastNameValue: kotlin.String,
    private val changeName: (kotlin.Int, kotlin.String) -> kotlin.Unit,
    private val index: kotlin.Int,
    private val scope: CoroutineScope,
    private val collapse: () -> kotlin.Unit,
    private val sheetState: BottomSheetScaffoldState,
) : () -> kotlin.Unit {

    override operator fun invoke() {
        // changeName is called only when the name actually changed, so an unchanged name is not
        // written again.
        if (nameValue != lastNameValue) {
            changeName.invoke(index, nameValue)
        }
        // The sheet is collapsed on every call, whether or not the name changed.
        val action = ui.component.CollapseSheetAction(collapse, sheetState)
        scope.launch { action() }
    }
}
