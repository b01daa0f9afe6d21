package app.alarm

import android.content.Context
import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavHostController
import app.navigation.StationChangedSnackbar
import app.parcel.Line
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The station selection's edit route saved its alarm (kind 14, the one the graph builds): confirms
 * the changed stations in [scope], which outlives the screen, and leaves the screen.
 */
internal class AlarmCallback(
    private val kind: Int,
    private val navController: NavHostController,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val scope: CoroutineScope,
) : (Line) -> Unit {
    override fun invoke(line: Line) {
        scope.launch { StationChangedSnackbar(snackbarHostState, context) }
        navController.popBackStack()
    }
}
