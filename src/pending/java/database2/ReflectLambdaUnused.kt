package database2

import app.helpers.FlowUtils
import descriptors.DescriptorKind
import descriptors.SerialDescriptor
import errors.ReflectionError
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.jvm.internal.Lambda
import reflection.ReflectType
import serialization.EnumSerialDescriptor

/**
 * The kinds of the ReflectLambda bag that nothing creates (0, 3 and the rest), kept apart so that
 * the bag holds only the kinds the program builds (1, 2: the station range's snap and the first
 * tab's add): a compiled Room query (0), kotlin-reflect's type-argument lookup (3) and
 * kotlinx-serialization's enum element descriptors (the rest), the libraries' own lambdas, which
 * the build takes as the real artifacts. The code stands as the first commit's bag held it;
 * nothing creates this class.
 */
@Suppress("UNCHECKED_CAST")
class ReflectLambdaUnused(val index: Int, val source: Any?, val kind: Int, val holder: Any?) :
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
        3 -> typeArgument()
        else -> serialDescriptors()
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
    private fun serialDescriptors(): Array<SerialDescriptor> = Array(index) { i ->
        FlowUtils.buildSerialDescriptor(
            "${source as String}.${(holder as EnumSerialDescriptor).elementNames[i]}",
            DescriptorKind.OBJECT,
            emptyArray(),
        )
    }
}
