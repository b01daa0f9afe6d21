// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): a
// style expression, an operator with its arguments, as the style specification writes it
// (["get", "name"]). The stand-in evaluates none of them; it keeps them on the layers.
package com.mapbox.maps.extension.style.expressions.generated

class Expression(val operator: String, val arguments: List<Any>) {
    /** Collects the arguments of one expression. */
    class ExpressionBuilder(private val operator: String) {
        private val arguments = ArrayList<Any>()

        fun literal(value: String) {
            arguments += value
        }

        /** The value of the feature property key. */
        fun get(key: String) {
            arguments += Expression("get", listOf(key))
        }

        /** A get expression whose arguments block adds. */
        fun get(block: ExpressionBuilder.() -> Unit) {
            arguments += ExpressionBuilder("get").apply(block).build()
        }

        /** A stop of a match: the arguments block adds (label, then output) go in as they are. */
        fun stop(block: ExpressionBuilder.() -> Unit) {
            arguments.addAll(ExpressionBuilder(operator).apply(block).arguments)
        }

        fun build() = Expression(operator, arguments.toList())
    }

    /** The JSON form, e.g. ["match",["get","a"],"x","bottom","center"]. */
    override fun toString(): String = (listOf(operator) + arguments).joinToString(",", "[", "]") {
        if (it is String) "\"" + it.replace("\\", "\\\\").replace("\"", "\\\"") + "\"" else it.toString()
    }
}
