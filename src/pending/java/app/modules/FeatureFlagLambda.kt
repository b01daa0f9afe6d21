package app.modules

import ui.CollectionView

/**
 * Lambdas that capture a boolean flag:
 *   - index 0 -> a [CollectionView] built with the flag
 *   - else    -> the flag itself
 */
class FeatureFlagLambda(val flag: Boolean, val index: Int) : Function2<Any?,Any?,Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Index 0 wraps the flag in a view, and every other index returns the flag itself.
        return if (index == 0) CollectionView(
            flag
        ) else flag
    }
}
