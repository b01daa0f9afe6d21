/*
 * Saves a chosen contact through the view model's contact repository together with its place;
 * choosing a Place, or a contact without a place, saves nothing.
 */
package app.address

import app.places.Contact
import app.places.LocationSource
import de.zenbetro.info.featurecommon.address.AddressResolutionViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place

suspend fun handlePlaceSelection(
    locality: LocationSource,
    viewModel: AddressResolutionViewModel,
) {
    when (locality) {
        is Contact -> {
            // Only contacts already resolved to a place are stored.
            if (locality.place != null) {
                viewModel.contactRepository.insertContact(
                    locality.place ?: throw IllegalStateException("Required value was null."),
                    locality
                )
            }
        }

        is Place -> Unit
    }
}
