/*
 * Turns a chosen locality into events on the view model's events stream: Loading first, then Idle,
 * SingleLocality or MultipleLocalities. A contact is looked up through the repository and copied
 * once per place found, while a Place is emitted as it is.
 */
package app.address

import app.places.Contact
import app.places.LocationSource
import de.zenbetro.info.featurecommon.address.AddressResolutionViewModel
import de.zenbetro.info.repositories.database.entity.locality.Place

suspend fun loadLocalityResults(
    viewModel: AddressResolutionViewModel,
    locality: LocationSource,
) {
    // Loading goes out before the lookup, so the UI can show progress while resolve suspends.
    viewModel.events.emit(Loading.INSTANCE)

    when (locality) {
        is Contact -> {
            val results = viewModel.privarelRepository.resolve(locality)
            when {
                // A contact with no matching place ends the search with Idle.
                results.isEmpty() -> viewModel.events.emit(Idle.INSTANCE)

                results.size == 1 -> {
                    viewModel.events.emit(
                        SingleLocality(
                            locality
                                .copy(place = results.first())
                        )
                    )
                }

                else -> {
                    // Three results give three copies of the contact in result order, each holding
                    // one place.
                    viewModel.events.emit(
                        MultipleLocalities(
                            results.mapTo(ArrayList()) {
                                locality.copy(
                                    place = it
                                )
                            }
                        )
                    )
                }
            }
        }

        is Place -> {
            viewModel.events.emit(
                SingleLocality(
                    locality
                )
            )
        }
    }
}

/** The contact with the place the search found for it. */
private fun Contact.copy(place: Place) = Contact(name, address, company, image, place, type)
