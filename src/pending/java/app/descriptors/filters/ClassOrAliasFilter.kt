/*
 * Predicate over n1_2 that returns true when it.v0().i() is a y0_2 or a z0_2, and false for
 * anything else, null included.
 */
package app.descriptors.filters

import attribute.map.n1_2
import kotlin.jvm.internal.Lambda
import tg.y0_2
import tg.z0_2

class ClassOrAliasFilter : Lambda<Boolean>(1), Function1<n1_2, Boolean> {
    override fun invoke(it: n1_2): Boolean {
        val classifier = it.v0().i()
        return if (classifier !is y0_2) {
            classifier is z0_2
        } else {
            true
        }
    }

    companion object {
        val Instance = ClassOrAliasFilter()
    }
}
