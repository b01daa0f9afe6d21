package dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import analytics.PlaceClickHandler
import de.zenbetro.info.repositories.database.entity.locality.Place
import smex.PlaceOrScrollLambda
import ui.component.PlaceItem

/**
 * A row of the third place section of a search list (written from its callers): a tap reports the
 * place at its position across all sections, after [firstItems] and [secondItems]. Kind 2 is the
 * route via search's (Place, Int) click, kind 5 the station search's (Place, Int, Boolean) click,
 * the place counting as no recent search.
 */
class ComposeLambda(
    private val items: List<*>,
    private val onClick: Function<*>,
    private val firstItems: List<*>,
    private val secondItems: List<*>,
    private val kind: Int,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val place = items[index] as Place
        val onTap: (Place) -> Unit = when (kind) {
            2 -> PlaceClickHandler(onClick as (Place, Int) -> Unit, secondItems, firstItems, index)
            else -> PlaceOrScrollLambda(onClick, place, secondItems, firstItems, index, 0)
        }
        PlaceItem(with(scope) { Modifier.fillParentMaxWidth() }.padding(horizontal = 24.dp), place, false, onTap = onTap)
    }
}
