/*
 * A Function0 whose invoke branches on the integer fixed at construction, returning a fresh object
 * or a shared reference for each index. The companion holds one instance for each index from 0 to
 * 25, so callers choose a behaviour by picking an instance rather than passing an argument.
 * Indexes 2 to 4 build a new Compose MutableState set to false on each call, and 13 to 15 build
 * new empty collections. Index 21 and above resolve a SerialDescriptor through createRule, which
 * branches on the same index again.
 */
package location

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Intrinsics
import kotlinx.serialization.descriptors.SerialDescriptor

// Shared factory: the index chosen at construction decides what invoke() produces.
class ProviderFactory(private val index: Int) : () -> Any? {

    /**
     * Any index above 25 falls through to createRule's default branch, so it behaves like 25.
     */
    override fun invoke(): Any? = when (index) {
        // Indexes 0, 1, 5 and 6 all return Unit.
        0 -> Unit
        1 -> Unit
        2 -> createState()
        3 -> createState()
        4 -> createState()
        5 -> Unit
        6 -> Unit
        7 -> aj.e0_2.a()
        8 -> vj.p0_2(vj.o0_2())
        9 -> hf.a_2.a(Calendar.getInstance(hf.a_2.a, Locale.ROOT), null)
        10 -> oe.c_2()
        11 -> ff.c_2()
        12 -> ff.c_2()
        // Index 13 gives an insertion-ordered map, and 14 and 15 each give a new list per call, so
        // results are never shared.
        13 -> LinkedHashMap<Any, Any>()
        14 -> ArrayList<Any>()
        15 -> ArrayList<Any>()
        16 -> io.ktor.utils.io.o_2(
            false,
            io.ktor.utils.io.internal.f.c,
            8
        ).also { Intrinsics.r(it) }
        // Looks up Throwable.addSuppressed by reflection; if the lookup throws, getOrNull returns
        // null instead of propagating the error.
        17 -> runCatching {
            Throwable::class.java.getMethod(
                "addSuppressed",
                Throwable::class.java
            )
        }.getOrNull()
        18 -> fl.b_2.d(io.ktor.utils.io.jvm.javaio.d::class.java)
        19 -> Any::class.java
        20 -> null
        21 -> createRule()
        22 -> createRule()
        23 -> createRule()
        24 -> createRule()
        else -> createRule()
    }

    companion object {
        val FACTORY_0 = ProviderFactory(0)
        val FACTORY_1 = ProviderFactory(1)
        val FACTORY_2 = ProviderFactory(2)
        val FACTORY_3 = ProviderFactory(3)
        val FACTORY_4 = ProviderFactory(4)
        val FACTORY_5 = ProviderFactory(5)
        val FACTORY_6 = ProviderFactory(6)
        val FACTORY_7 = ProviderFactory(7)
        val FACTORY_8 = ProviderFactory(8)
        val FACTORY_9 = ProviderFactory(9)
        val FACTORY_10 = ProviderFactory(10)
        val FACTORY_11 = ProviderFactory(11)
        val FACTORY_12 = ProviderFactory(12)
        val FACTORY_13 = ProviderFactory(13)
        val FACTORY_14 = ProviderFactory(14)
        val FACTORY_15 = ProviderFactory(15)
        val FACTORY_16 = ProviderFactory(16)
        val FACTORY_17 = ProviderFactory(17)
        val FACTORY_18 = ProviderFactory(18)
        val FACTORY_19 = ProviderFactory(19)
        val FACTORY_20 = ProviderFactory(20)
        val FACTORY_21 = ProviderFactory(21)
        val FACTORY_22 = ProviderFactory(22)
        val FACTORY_23 = ProviderFactory(23)
        val FACTORY_24 = ProviderFactory(24)
        val FACTORY_25 = ProviderFactory(25)
    }

    /**
     * Each call returns a new state object, so two invocations of index 2, 3 or 4 never share
     * state.
     */
    private fun createState(): MutableState<Boolean> = mutableStateOf(false)

    /**
     * Only invoke's branches for index 21 and above call this; 25 and any higher index take the
     * else branch.
     */
    private fun createRule(): SerialDescriptor = when (index) {
        21 -> rj.b0_2.b
        22 -> rj.u_2.b
        23 -> rj.q_2.b
        24 -> rj.y_2.b
        else -> rj.f.b
    }
}
