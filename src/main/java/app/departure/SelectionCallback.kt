/*
 * Adapts one stored callback to a single-argument function, and uses kind to choose the target
 * signature and the casts applied to the stored value and the argument.
 */
package app.departure

import android.os.Parcelable
import app.model.departure.DepartureCluster
import app.parcel.Line
import de.zenbetro.info.repositories.database.entity.locality.Place
import de.zenbetro.info.repositories.repository.privarel.model.route.Section

class SelectionCallback(
    val callback: Function<*>,
    val value: Parcelable?,
    val index: Int,
    val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Kind 0 calls a (DepartureCluster, Int) callback. Kind 1 calls a (List<Section>, Line,
        // Int) callback and passes the section's line. Any other kind calls a (Place, Int,
        // Boolean) callback with true. A mismatched type throws ClassCastException.
        when (kind) {
            0 -> {
                p1 as Line
                (callback as Function2<DepartureCluster, Int, Unit>).invoke(
                    value as DepartureCluster,
                    index
                )
            }

            1 -> {
                val sections: List<Section> = p1 as List<Section>
                (callback as Function3<List<Section>, Line, Int, Unit>).invoke(
                    sections,
                    (value as Section).line,
                    index
                )
            }

            else -> {
                p1 as Place
                (callback as Function3<Place, Int, Boolean, Unit>).invoke(
                    value as Place,
                    index,
                    true
                )
            }
        }
    }
}
