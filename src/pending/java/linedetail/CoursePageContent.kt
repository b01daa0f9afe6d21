/*
 * Delegates straight to LineDetailScreen, passing all eleven arguments by position in declared
 * order. LineDetailScreen's parameters must therefore line up one for one.
 */
package linedetail

import androidx.compose.runtime.Composable
import app.error.ErrorState
import de.zenbetro.info.repositories.database.entity.line.Service
import de.zenbetro.info.repositories.database.entity.locality.Place
import java.time.LocalDateTime

/**
 * originalDestinationStation2 is a LocalDateTime here, not a Place, and goes to the screen as the
 * fifth argument. onActionPerform receives ErrorState values, while onPressBack and onRandomTest
 * take no arguments.
 */
@Composable
fun CoursePageContent(
    service: Service,
    state: EmptyValueCallbackSingletonB,
    customSortingStartTime: LocalDateTime?,
    originalDestinationStation: Place?,
    originalDestinationStation2: LocalDateTime?,
    originalDestinationStation3: Place?,
    finalDestinationDeparture: LocalDateTime?,
    onActionPerform: (ErrorState) -> Unit,
    onPressBack: () -> Unit,
    userTime: LocalDateTime?,
    onRandomTest: () -> Unit
) = LineDetailScreen(
    service,
    state,
    customSortingStartTime,
    originalDestinationStation,
    originalDestinationStation2,
    originalDestinationStation3,
    finalDestinationDeparture,
    onActionPerform,
    onPressBack,
    userTime,
    onRandomTest
)
