/*
 * A do-nothing callback over two lists, exposed as one shared instance through a JVM field.
 */
package station.detail

import kotlin.jvm.internal.Lambda

class NoOpListPairLambda : Lambda<Unit>(2), (List<*>, List<*>) -> Unit {
    override fun invoke(
        `$departuresWithAnnouncements`: List<*>,
        `$serviceWarnings`: List<*>,
    ) {
    }

    companion object {
        @JvmField
        val instance = NoOpListPairLambda()
    }
}
