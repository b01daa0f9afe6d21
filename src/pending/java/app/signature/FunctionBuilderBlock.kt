/*
 * Wraps a name and a numeric kind as a function object for signature schemas. invoke casts its
 * argument according to kind, so callers must pass a SchemaBuilder for kinds 0 to 4 and a String
 * otherwise, or the cast throws.
 */
package app.signature

import types.ValueType

class FunctionBuilderBlock(
    val name: String,
    val kind: Int,
) : (Any?) -> Any? {

    // Kinds 0 to 4 configure a builder; any other kind prefixes a line with the name
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0, 1, 2, 3, 4 -> {
                configure(arg as SchemaBuilder)
                Unit
            }

            else -> {
                val line = arg as String
                "$name$line"
            }
        }
    }

    /**
     * Kinds 0 and 2 set a bounded return type. Kinds 1 and 3 add one parameter, and kind 3 also
     * returns boolean.
     */
    fun configure(builder: SchemaBuilder) {
        when (kind) {
            0 -> {
                builder.setReturnType(name, SchemaTypes.ELEMENT_TYPE)
            }

            1 -> {
                builder.addParameter(name, SchemaTypes.PARAMETER_TYPE, SchemaTypes.ELEMENT_TYPE)
            }

            2 -> {
                builder.setReturnType(name, SchemaTypes.RESULT_TYPE)
            }

            3 -> {
                builder.addParameter(name, SchemaTypes.PARAMETER_TYPE)
                builder.setReturnPrimitive(ValueType.BOOLEAN)
            }

            else -> {
                // Any kind other than 0 to 3 adds two PARAMETER_TYPE-bounded parameters under name
                // and returns boolean.
                val params = arrayOf(SchemaTypes.PARAMETER_TYPE)
                builder.addParameter(name, SchemaTypes.PARAMETER_TYPE)
                builder.addParameter(name, *params)
                builder.setReturnPrimitive(ValueType.BOOLEAN)
            }
        }
    }
}
