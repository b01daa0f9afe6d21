package ui.component

/**
 * Fixed lambdas that composables hand to the library: the snackbar's swipe thresholds (a swipe
 * past a third of the distance between its anchors settles at the next one, sideways or upwards).
 */
object ComposeLambda {
    val floatScaleThird: (Float) -> Float = { distance -> distance / 3f }

    val verticalPositionalThreshold: (Float) -> Float = floatScaleThird
}
