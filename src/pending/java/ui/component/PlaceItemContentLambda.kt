/*
 * Holds a place, its selection and enabled state, and its callbacks, so the item can be passed
 * around as a composable lambda. Invoking it renders EditablePlaceUi.editablePlace with those
 * values.
 */
package ui.component

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import de.zenbetro.info.repositories.database.entity.locality.Place

class PlaceItemContentLambda(
    private val modifier: Modifier,
    private val containerModifier: Modifier,
    private val place: Place,
    private val isSelected: Boolean,
    private val enabled: Boolean,
    private val invoke: (Place) -> Unit,
    private val onLongClick: (Place) -> Unit,
    private val onNavigate: (Place) -> Unit
) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Here the name invoke on the right refers to the stored callback property, not this
        // method. The enabled flag is passed on as isActive.
        EditablePlaceUi.editablePlace(
            modifier = modifier,
            containerModifier = containerModifier,
            place = place,
            isSelected = isSelected,
            isActive = enabled,
            invoke = invoke,
            onLongClick = onLongClick,
            onNavigate = onNavigate
        )
    }
}
