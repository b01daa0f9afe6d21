/*
 * Captures every argument for DepartureScreen at construction and passes them, in order, on each
 * invocation. New values therefore need a new instance. NoOpPlaceAction and NoOpServicePlaceAction
 * match the types of the materializer and action4 parameters.
 */
package app.departure

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.parcel.Line
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
import java.time.LocalDateTime

class DepartureItemLambda(
    private val modifier: Modifier,
    private val stateHolder: BookmarkedConnectionBodyContent,
    private val time: LocalDateTime,
    private val enabled: Boolean,
    private val materializer: (Place, Line, Int) -> Unit,
    private val action4: (Service, List<*>, Place, Int) -> Unit,
    private val content1: @Composable () -> Unit,
    private val content2: @Composable () -> Unit,
    private val action1: () -> Unit,
    private val action2: () -> Unit,
    private val onItem: (Any?) -> Unit,
    private val action3: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // The argument order must follow DepartureScreen's parameter order, because the several ()
        // -> Unit actions could be swapped without a type error.
        DepartureScreen(
            modifier,
            stateHolder,
            time,
            enabled,
            materializer,
            action4,
            content1,
            content2,
            action1,
            action2,
            onItem,
            action3,
        )
    }
}
