package database2

import androidx.compose.runtime.MutableState

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

import de.zenbetro.info.analytics.AnalyticsViewModel

import kotlinx.serialization.descriptors.SerialDescriptor
import errors.ReflectionError

import app.ui.event.NoOpTimeline

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

import kotlin.jvm.internal.Lambda

import reflection.ReflectType

import kotlinx.serialization.internal.EnumDescriptor
import stationselection.snapToBound

@Suppress("UNCHECKED_CAST")
class ReflectLambda(val index: Int, val source: Any?, val kind: Int, val holder: Any?) :
    Lambda<Any?>(0), () -> Any? {

    /**
     * Builds kind 0, which compiles query text against the builder's database.
     */
    constructor(source: String, holder: RoomDatabaseBuilder, index: Int) : this(index, source, 0, holder)

    /**
     * Builds kind 3, which resolves the type argument at index; holder lazily supplies the
     * argument list.
     */
    constructor(source: ReflectType, index: Int, holder: Lazy<List<Type>>) : this(index, source, 3, holder)

    override fun invoke(): Any? = when (kind) {
        0 -> CompiledQuery(
            source as String,
            (holder as RoomDatabaseBuilder).database(),
            index,
        )
        1, 2 -> {
            runAction()
        }
        3 -> typeArgument()
        else -> serialDescriptors()
    }

    fun runAction() {
        // Kind 1 snaps the state; kind 2 runs the callback and tracks the event only when index is
        // 0.
        if (kind == 1) {
            (source as MutableState<Boolean?>).snapToBound(holder as MutableState<Boolean?>, index)
        } else {
            if (index == 0) {
                (source as () -> Any?).invoke()
                (holder as AnalyticsViewModel).analytics.trackEvent(NoOpTimeline.INSTANCE)
            }
        }
    }

    /**
     * Resolves the type argument at [index] of the reflected type; wildcards resolve to their first lower bound,
     * else their first upper bound.
     */
    private fun typeArgument(): Type {
        val type = (source as ReflectType).javaType
        return when (type) {
            is Class<*> -> {
                // A plain class has no type arguments: arrays give their component type, anything
                // else gives Any.
                if (type.isArray) type.componentType else Any::class.java
            }
            is GenericArrayType -> {
                // A generic array has exactly one argument, its component type, so only index 0 is
                // valid.
                if (index != 0) throw ReflectionError("Array type has been queried for a non-0th argument: $source", 1)
                type.genericComponentType
            }
            is ParameterizedType -> {
                // Throws IndexOutOfBoundsException when index is past the argument list.
                val argument = (holder as Lazy<List<Type>>).value[index]
                if (argument is WildcardType) {
                    // For ? super T this gives T; for ? extends T or a bare ? it gives the upper
                    // bound, Object for ?.
                    argument.lowerBounds.firstOrNull() ?: argument.upperBounds.first()
                } else {
                    argument
                }
            }
            else -> throw ReflectionError("Non-generic type has been queried for arguments: $source", 1)
        }
    }

    /**
     * Builds one descriptor per enum element, named `<source>.<element name>`.
     */
    @OptIn(InternalSerializationApi::class)
    private fun serialDescriptors(): Array<SerialDescriptor> = Array(index) { i ->
        buildSerialDescriptor(
            "${source as String}.${(holder as EnumSerialDescriptor).elementNames[i]}",
            StructureKind.OBJECT,
        )
    }
}
