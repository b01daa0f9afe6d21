/*
 * Predicate over n1_2 that returns true only when it.v0().i() is a z0_2 whose i_4() result is a
 * y0_2; null or any other value gives false.
 */
package app.descriptors.filters

import attribute.map.n1_2
import kotlin.jvm.internal.Lambda
import tg.y0_2
import tg.z0_2

class TypeAliasFilter : Lambda<Boolean>(1), Function1<n1_2, Boolean> {
    override fun invoke(it: n1_2): Boolean {
        val classifier = it.v0().i()
        return if (classifier == null || classifier !is z0_2) {
            false
        } else {
            val descriptor = classifier.i_4()
            descriptor is y0_2
        }
    }

    companion object {
        val Instance = TypeAliasFilter()
    }
}
