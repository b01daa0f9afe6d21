/*
 * An empty callback over a list, a service and an Int; the companion holds the single shared
 * instance as a plain JVM field.
 */
package station.detail

import de.zenbetro.info.repositories.database.entity.line.Service
import kotlin.jvm.internal.Lambda

class NoOpServiceLambda : Lambda<Unit>(3), (List<*>, Service, Int) -> Unit {
    override fun invoke(
        `$services`: List<*>,
        `$warning`: Service,
        `$category`: Int,
    ) {
    }

    companion object {
        @JvmField
        val instance = NoOpServiceLambda()
    }
}
