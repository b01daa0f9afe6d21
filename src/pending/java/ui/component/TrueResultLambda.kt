/*
 * Bottom-sheet state check that approves every requested BottomSheetValue by returning true.
 */
package ui.component

object TrueResultLambda : Function1<BottomSheetValue, Boolean> {
    override fun invoke(newValue: BottomSheetValue) = true
}
