package app.aida.detail

import android.content.Context
import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavHostController
import app.alarm3.ArgumentKind
import app.navigation.TimeFrameChangedSnackbar
import app.parcel.Line
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The time selection's edit route saved its alarm (kind 4, the one the graph builds): confirms the
 * changed time frames in [scope], which outlives the screen, and leaves the screen.
 */
internal class DetailScreenLambda(
    private val scope: CoroutineScope,
    private val navController: NavHostController,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val kind: Int,
) : (Line, ArgumentKind) -> Unit {
    override fun invoke(line: Line, launchType: ArgumentKind) {
        scope.launch { TimeFrameChangedSnackbar(snackbarHostState, context) }
        navController.popBackStack()
    }
}
