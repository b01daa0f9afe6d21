/*
 * Collects a function signature as a list of parameter entries and one return entry, each a type
 * string paired with optional bounds keyed by position.
 */
package app.signature

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder.ClassEnhancementBuilder
import types.ValueType

/**
 * Schema builder for creating function signatures.
 */
class SchemaBuilder(
    userId: ClassEnhancementBuilder,
    private val name: String
) {
    private val parameters = mutableListOf<Pair<String, IdleState?>>()
    /**
     * Stays V with no bounds until a setter replaces it, and the last setter call wins.
     */
    private var returnType: Pair<String, IdleState?> = Pair("V", null)

    fun addParameter(type: String, vararg bounds: SchemaType) {
        val idleState = if (bounds.isNotEmpty()) {
            // Bounds (A, B) become {0: A, 1: B}, and no bounds store null, whereas setReturnType
            // always wraps them.
            IdleState(bounds.withIndex().associateBy({ it.index }, { it.value }))
        } else {
            null
        }
        parameters.add(Pair(type, idleState))
    }

    fun setReturnType(type: String, vararg bounds: SchemaType) {
        returnType = Pair(type, IdleState(bounds.withIndex().associateBy({ it.index }, { it.value })))
    }

    fun setReturnPrimitive(type: ValueType) {
        returnType = Pair(type.desc, null)
    }
}
