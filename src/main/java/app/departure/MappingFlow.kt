/*
 * Wraps a source flow so that each collection passes the downstream collector, wrapped in a
 * FavoriteEventCollector, to the source. The three stored values are cast according to kind, so
 * they must match it. DepartureCollector builds this flow with kind 0, passing its shared ref,
 * view model and LocationFix.
 */
package app.departure

import analytics.FavoriteEventCollector
import location.LocationFix
import de.zenbetro.info.feature.home.screen.departure.DepartureViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.nio.charset.Charset
import kotlin.jvm.internal.Ref

class MappingFlow(
    private val source: Flow<Any?>,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Kind 0 expects a ref, a view model and a LocationFix. Any other kind expects a Charset,
        // a TypeInfo and a ByteReadChannel. Values that do not match throw ClassCastException at
        // collection time.
        when (kind) {
            0 -> source.collect(
                FavoriteEventCollector(
                    collector,
                    first as Ref.ObjectRef<*>,
                    second as DepartureViewModel,
                    third as LocationFix,
                    2,
                ),
            )

            else -> source.collect(
                FavoriteEventCollector(
                    collector,
                    first as Charset,
                    second as io.ktor.util.reflect.TypeInfo,
                    third as io.ktor.utils.io.ByteReadChannel,
                    4,
                ),
            )
        }
    }
}
