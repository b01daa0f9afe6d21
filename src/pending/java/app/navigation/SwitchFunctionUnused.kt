/*
 * Gives SwitchFunction kinds their behaviour: a when over the kind picks one result for the single
 * argument, which each branch casts to the type it needs. Three helpers, toPair, formatEntry and
 * mapClassToType, switch on the kind again, so one helper gives different output for different
 * kinds. The top-level values build one instance for each of several kinds. A kind without a
 * branch, such as 29 or 0, falls to the else branch, which casts the argument to ProtoDescriptor.
 */
package app.navigation

import app.dispatch.InstallScope
import app.lifecycle3.ErrorFlowTransform
import app.startup.AnnouncementRefreshTask
import app.util.ConfigKeys
import app.util.EntryKey
import app.util.Duration2
import app.util.JsonConfig
import app.util.KeyValueEntry
import app.util.Pair2
import app.util.PluginKeys
import app.util.ParamEncoder
import app.util.ProtoDescriptor
import app.util.NameRenderer
import app.util.ReflectHelpers
import app.util.ReflectType
import app.util.ClassType
import app.util.ArrayType
import app.util.TypeMapper
import app.util.TypeUtils
import app.util.RegexMatch
import app.util.RegexMatchImpl
import app.util.CallConfig
import app.util.ResponseInfo
import app.util.StatusHolder
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

// Kinds 1 to 29 of the SwitchFunction bag, which nothing creates, kept out of it so that its one
// created kind (0, the pop back to the AIDA preview) builds: constants and no-ops (1, 3, 4, 7, 8,
// 10, 14, 20, 21), header and parameter entries (5, 9, 11, 12, 16-19), JSON and call settings (6,
// 15), a Ktor plugin's interceptors (2), a regex match's last character (13), a concurrent map
// (23) and kotlin-reflect's types and names (22, 24-29). The code stands as the first commit's
// bag held it.

val case1 = SwitchFunction(1)
val case2 = SwitchFunction(2)
val case4 = SwitchFunction(4)
val case5 = SwitchFunction(5)
val case6 = SwitchFunction(6)
val case7 = SwitchFunction(7)
val case8 = SwitchFunction(8)
val case9 = SwitchFunction(9)
val case10 = SwitchFunction(10)
val case11 = SwitchFunction(11)
val case12 = SwitchFunction(12)
val case13 = SwitchFunction(13)
val case14 = SwitchFunction(14)
val case15 = SwitchFunction(15)
val case16 = SwitchFunction(16)
val case17 = SwitchFunction(17)
val case18 = SwitchFunction(18)
val case19 = SwitchFunction(19)
val case20 = SwitchFunction(20)
val case21 = SwitchFunction(21)
val case22 = SwitchFunction(22)
val case23 = SwitchFunction(23)
val case24 = SwitchFunction(24)
val case25 = SwitchFunction(25)
val case26 = SwitchFunction(26)
val case27 = SwitchFunction(27)
val case28 = SwitchFunction(28)
val case29 = SwitchFunction(29)

internal fun SwitchFunction.invokeUnused(a: Any?): Any? = when (kind) {
    11 -> formatEntry(a as Pair2<*, *>)
    24 -> mapClassToType(a as Class<*>)
    12 -> formatEntry(a as Pair2<*, *>)
    18 -> (a as EntryKey).key
    22 -> mapClassToType(a as Class<*>)
    19 -> ResponseInfo.normalizeKey(a as String)
    28 -> TypeUtils.describe(a as Class<*>)
    10 -> Unit
    // Kind 15 sets the options in place on the given config and yields Unit, because the last
    // statement of the run block is an assignment.
    15 -> run {
        val c = a as JsonConfig
        c.encodeDefaults = true
        c.isLenient = true
        c.allowSpecialFloatingPointValues = true
        c.allowStructuredMapKeys = true
        c.prettyPrint = false
        c.useArrayPolymorphism = false
    }
    5 -> formatEntry(a as Pair2<*, *>)
    9 -> (a as StatusHolder).value.toString()
    17 -> toPair(a as Map.Entry<*, *>)
    16 -> toPair(a as Map.Entry<*, *>)
    // Every call creates a new empty map and ignores the argument.
    23 -> ConcurrentHashMap<Any, Any?>()
    26 -> ArrayType(a as Class<*>)
    3 -> Unit
    7 -> Unit
    21 -> null
    // Kind 1 returns this constant whatever the argument is.
    1 -> Float.MAX_VALUE
    4 -> Unit
    14 -> Unit
    6 -> run {
        val d = a as CallConfig
        d.strict = false
        d.verbose = false
        d.enabled = true
    }
    25 -> ClassType(a as Class<*>)
    8 -> true
    // Kind 13 keeps at most the last character of the whole match. For "abc", s is 3 - 1 = 2,
    // which gives "c". For an empty match, s is 0 - 0 = 0 and the result is empty. A match that is
    // not a RegexMatchImpl fails at the cast.
    13 -> {
        val m = ((a as RegexMatch) as RegexMatchImpl).matcher.group()
        val s = m.length - minOf(1, m.length)
        m.substring(s)
    }
    20 -> null
    // Kind 2 adds one interceptor to the plugins and two to the pipeline, at the phases given by
    // ConfigKeys and PluginKeys.
    2 -> {
        val s = a as InstallScope
        s.plugins.intercept(
            ConfigKeys.PHASE,
            ErrorFlowTransform(13, null),
        )
        s.pipeline.intercept(
            PluginKeys.PHASE,
            AnnouncementRefreshTask(null),
        )
        s.pipeline.intercept(
            PluginKeys.PHASE,
            ErrorFlowTransform(14, null),
        )
        // Returning Unit explicitly keeps the branch value from being the result of the last
        // intercept call.
        Unit
    }
    // Kind 27 describes the class of the method's return type.
    27 -> (a as Method).returnType.let { TypeUtils.describe(it) }
    else -> "${NameRenderer.DEFAULT.render(a as ProtoDescriptor)} | ${TypeMapper.map(a).asString()}"
}

/**
 * Kind 16 reads the key from an EntryKey, and every other kind expects a String key and normalizes
 * it. The value is passed through unchanged in both cases.
 */
fun SwitchFunction.toPair(entry: Map.Entry<*, *>): KeyValueEntry =
    when (kind) {
        16 -> KeyValueEntry((entry.key as EntryKey).key, entry.value)
        else -> KeyValueEntry(ResponseInfo.normalizeKey(entry.key as String), entry.value)
    }

/**
 * Kind 5 gives a header line such as "a: 1\n", and kind 11 encodes both name and value. The other
 * kinds join the raw parts, and a null value leaves only the name: ("a", null) gives "a" and ("a",
 * 1) gives "a=1".
 */
fun SwitchFunction.formatEntry(pair: Pair2<*, *>): String =
    when (kind) {
        5 -> "${pair.first}: ${pair.second}\n"
        11 -> {
            val name = ParamEncoder.encode(pair.first as String, true)
            val value = pair.second
            if (value != null) "$name=${ParamEncoder.encode(value.toString(), true)}" else name
        }
        else -> {
            val name = pair.first as String
            val value = pair.second
            if (value != null) "$name=$value" else name
        }
    }

/**
 * Kind 22 passes false as the third argument and every other kind passes true; the list arguments
 * are always empty.
 */
fun SwitchFunction.mapClassToType(c: Class<*>): ReflectType =
    when (kind) {
        22 -> Duration2.createType(ReflectHelpers.of(c), emptyList(), false, emptyList())
        else -> Duration2.createType(ReflectHelpers.of(c), emptyList(), true, emptyList())
    }
