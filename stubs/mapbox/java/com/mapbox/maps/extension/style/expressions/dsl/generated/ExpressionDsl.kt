// Stand-in for the Mapbox Maps SDK (not served by any registry; README "stubs/: stand-ins"): the
// functions that build style expressions.
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

/** The value of the feature property key. */
fun get(key: String) = Expression("get", listOf(key))

/** The output of the first stop whose label equals the input, else the fallback (the last argument). */
fun match(block: Expression.ExpressionBuilder.() -> Unit) = build("match", block)

/** The logical negation of the one argument. */
fun not(block: Expression.ExpressionBuilder.() -> Unit) = build("!", block)

/** The first argument that is not null. */
fun coalesce(block: Expression.ExpressionBuilder.() -> Unit) = build("coalesce", block)

private fun build(operator: String, block: Expression.ExpressionBuilder.() -> Unit) =
    Expression.ExpressionBuilder(operator).apply(block).build()
