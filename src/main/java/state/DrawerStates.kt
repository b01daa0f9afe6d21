package state

import androidx.compose.material.DrawerValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalDensity
import app.departure.HeightReporterLambda
import drawer.AlwaysConfirmValueChange
import drawer.DrawerState

/**
 * The drawer's state, kept across configuration changes as its current value: restoring builds a
 * new DrawerState at that value with the same density and veto (HeightReporterLambda's kind 2).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun rememberDrawerState(
    initialValue: DrawerValue,
    confirmStateChange: (DrawerValue) -> Boolean = AlwaysConfirmValueChange,
): DrawerState {
    val density = LocalDensity.current
    val saver = Saver<DrawerState, DrawerValue>(
        save = { it.currentValue },
        restore = HeightReporterLambda(density, confirmStateChange) as (DrawerValue) -> DrawerState?,
    )
    return rememberSaveable(saver = saver) { DrawerState(initialValue, density, confirmStateChange) }
}
