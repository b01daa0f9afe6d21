package app.journey.search

import android.content.Context
import app.clock.StepDefaults.toPlace
import app.helpers.toSDName
import app.places.PlaceType
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.privarel.model.RegionalSDName

/**
 * A checkName result as a place (as the journey planner's names become places), keeping its
 * distance and walking time from the searched point; a [placeType] that was searched for is the
 * place's type. Null for a result with neither an id nor a coordinate.
 */
fun RegionalSDName.toPlace(context: Context, placeType: PlaceType? = null): Place? =
    toSDName().toPlace(context)?.let { place ->
        place.copy(placeType = placeType ?: place.placeType, distance = distance, time = time)
    }
