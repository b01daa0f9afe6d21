/*
 * Shows the item labels in the selection dialog and waits for a pick; a picked index resolves the
 * locality at that position and passes it to the callback, while dismissing does nothing.
 */
package app.address

import app.places.LocationSource
import app.screen.lambdas.IndexedSelection
import app.screen.lambdas.NoSelection
import app.screen.lambdas.SelectionDialogState
import de.zenbetro.info.featurecommon.address.AddressResolutionViewModel
import kotlinx.collections.immutable.toImmutableList

suspend fun selectResolvedAddress(
    source: SelectionDialogState,
    items: List<*>,
    viewModel: AddressResolutionViewModel,
    localities: List<LocationSource>,
    onSelected: (LocationSource) -> Unit,
) {
    @Suppress("UNCHECKED_CAST")
    val list = (items as List<String>).toImmutableList()
    source.showSelection(list).let { result ->
        when (result) {
            is IndexedSelection -> {
                // items and localities must line up by index, or the wrong locality is chosen or
                // the lookup goes out of range.
                val locality = localities[result.index]
                viewModel.resolveLocality(locality)
                onSelected(
                    localities[result.index]
                )
            }

            is NoSelection -> {}
        }
    }
}
