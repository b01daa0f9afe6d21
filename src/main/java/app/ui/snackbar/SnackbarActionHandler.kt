package app.ui.snackbar

import androidx.compose.material.SnackbarData

/**
 * Function object that runs a snackbar's action, usable as a click callback.
 */
class SnackbarActionHandler(
    private val snackBarData: SnackbarData,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        snackBarData.performAction()
        // kind 0 reports the action as handled, any other kind returns Unit
        return if (kind == 0) true else Unit
    }
}
