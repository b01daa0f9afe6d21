/*
 * Function1 that hands each n1_2 to l1_2.g and returns its result; Instance is one shared object.
 */
package app.descriptors.filters

import attribute.map.l1_2
import attribute.map.n1_2
import kotlin.jvm.internal.Lambda

class UnwrapTypeMapper : Lambda<Any>(1), Function1<n1_2, Any> {
    override fun invoke(it: n1_2): Any {
        return l1_2.g(it)
    }

    companion object {
        val Instance = UnwrapTypeMapper()
    }
}
