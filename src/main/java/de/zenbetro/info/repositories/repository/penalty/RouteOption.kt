/*
 * Moshi adapter that reads and writes a route option as a JSON string by going through the Penalty
 * converter, turning its Penalty into the app's route option model and back.
 */
package de.zenbetro.info.repositories.repository.penalty

import de.zenbetro.info.repositories.repository.privarel.model.route.Penalty
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.routeoptions.RouteOption as RouteOptionType

class RouteOption {

    object Converter {

        @FromJson
        fun from(value: String?): RouteOptionType? {
            // When the Penalty converter returns null, the route option is null as well.
            return Penalty.Converter.INSTANCE.from(value)?.toModel()
        }

        @ToJson
        fun to(value: RouteOptionType?): String? {
            // A null option is not skipped; it is handed to the Penalty converter as null.
            return Penalty.Converter.INSTANCE.to(value?.let { Penalty.Converter.fromModel(it) })
        }
    }
}
