package app.compose.util

/**
 * [value] mapped linearly from [from] onto [to]: 0.05 in 0..0.1 gives 0.5 in 0..1, and 0.5 in
 * 0..1 gives 0.55 in 1..0.1 (a target range may run downwards).
 */
fun mapRange(value: Float, from: ClosedFloatingPointRange<Float>, to: ClosedFloatingPointRange<Float>): Float =
    to.start + (value - from.start) / (from.endInclusive - from.start) * (to.endInclusive - to.start)
