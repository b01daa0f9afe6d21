/*
 * Packs many small, unrelated lambdas into one (Any?) -> Any? class, where the integer variant set
 * at construction picks the body that invoke runs: alpha modifiers, Number-to-Int conversion, a
 * fade content transform, a null result, a weekday name, or semantics setup. The caller must pass
 * the argument type that its variant expects; any other type fails with ClassCastException. The
 * companion holds one instance for each variant from 0 through 29, and those instances hold no
 * state beyond the variant.
 */
package ui.component

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.traversalIndex
import java.time.DayOfWeek
import java.time.format.TextStyle
import locale.currentLocale

/** Shared lambda class; [variant] selects which body runs. */
internal class ModifierSemanticsLambda(private val variant: Int) : (Any?) -> Any? {
    /**
     * Reached only for variants 0 and 15–20: variants 0 and 17 give alpha 0f, which is fully
     * transparent but still takes up layout space, and the others dim to 0.2f.
     */
    private fun applyAlpha(modifier: Modifier): Modifier = modifier.alpha(
        when (variant) {
            0, 17 -> 0f
            else -> 0.2f
        }
    )

    /**
     * Cross-fades the old and new content at the same time while SizeTransform animates the
     * container between their sizes; used by variants 3, 21 and 22.
     */
    private fun transition(scope: AnimatedContentTransitionScope<Any?>): ContentTransform =
        with(scope) { (fadeIn() togetherWith fadeOut()) using SizeTransform() }

    /**
     * Handles every variant that reaches invoke's else branch; variants with no branch here, such
     * as 4, 12, 13, 28 and 29, return without changing the receiver.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun semantics(receiver: SemanticsPropertyReceiver) {
        when (variant) {
            6, 25 -> receiver.isTraversalGroup = true
            7, 8 -> receiver.invisibleToUser()
            // Variants 9–11 give a scaffold's header, content and bottom the traversal indices 0,
            // 1 and 2, so accessibility reads them in that order, and they also tag each node for
            // UI tests.
            9 -> {
                receiver.traversalIndex = 1f
                receiver.testTag = "CollapsableHeaderScaffold.content"
            }
            10 -> {
                receiver.traversalIndex = 2f
                receiver.testTag = "CollapsableHeaderScaffold.bottom"
            }
            11 -> {
                receiver.traversalIndex = 0f
                receiver.testTag = "CollapsableHeaderScaffold.header"
            }
            // The body is read before the sheet because traversalIndex 0 sorts ahead of 1.
            26 -> {
                receiver.traversalIndex = 0f
                receiver.testTag = "BottomSheet.body"
            }
            27 -> {
                receiver.traversalIndex = 1f
                receiver.testTag = "BottomSheet.sheet"
            }
        }
    }

    /**
     * Casts p1 to the type that the variant needs; the else branch yields Unit, since semantics
     * returns nothing.
     */
    override fun invoke(p1: Any?): Any? = when (variant) {
        0, 15, 16, 17, 18, 19, 20 -> applyAlpha(p1 as Modifier)
        // toInt truncates toward zero, so 2.7f becomes 2 and an Int passes through unchanged.
        1, 2, 23, 24 -> (p1 as Number).toInt()
        3, 21, 22 -> transition(p1 as AnimatedContentTransitionScope<Any?>)
        5 -> null
        // TextStyle.FULL gives the whole weekday name in the locale that currentLocale returns;
        // for example, in an English locale MONDAY becomes Monday.
        14 -> (p1 as DayOfWeek).getDisplayName(TextStyle.FULL, currentLocale())
        else -> semantics(p1 as SemanticsPropertyReceiver)
    }

    companion object {
        val transparentAlpha = ModifierSemanticsLambda(0)   // alpha(0f)
        val passThroughOne = ModifierSemanticsLambda(1)     // Int -> Int identity
        val passThroughTwo = ModifierSemanticsLambda(2)     // Int -> Int identity
        val dayOfWeekDisplayName = ModifierSemanticsLambda(14)  // full display name of a DayOfWeek
        val passThroughFour = ModifierSemanticsLambda(23)   // Int -> Int identity
        val passThroughFive = ModifierSemanticsLambda(24)   // Int -> Int identity
        val fadeTransition = ModifierSemanticsLambda(3)     // fadeIn() togetherWith fadeOut() using SizeTransform()
        val fadeTransitionB = ModifierSemanticsLambda(21)   // same
        val fadeTransitionC = ModifierSemanticsLambda(22)   // same
        val clearSemanticsA = ModifierSemanticsLambda(4)    // clearAndSetSemantics {}
        val traversalGroupSemanticsA = ModifierSemanticsLambda(6)    // isTraversalGroup = true
        val clearSemanticsC = ModifierSemanticsLambda(13)   // clearAndSetSemantics {}
        val nullProducer = ModifierSemanticsLambda(5)       // returns null
        val invisibleSemanticsA = ModifierSemanticsLambda(7)    // invisibleToUser()
        val invisibleSemanticsB = ModifierSemanticsLambda(8)    // invisibleToUser()
        val indexedSemanticsA = ModifierSemanticsLambda(9)      // traversalIndex=1f, tag="content"
        val indexedSemanticsB = ModifierSemanticsLambda(10)     // traversalIndex=2f, tag="bottom"
        val indexedSemanticsC = ModifierSemanticsLambda(11)     // traversalIndex=0f, tag="header"
        val emptySemanticsA  = ModifierSemanticsLambda(12)  // semantics {}
        val emptySemanticsC = ModifierSemanticsLambda(28)   // semantics {}
        val emptySemanticsD = ModifierSemanticsLambda(29)   // semantics {}
        val lowAlphaModifierA = ModifierSemanticsLambda(15)  // alpha(0.2f)
        val lowAlphaModifierB = ModifierSemanticsLambda(16)  // alpha(0.2f)
        val lowAlphaModifierC = ModifierSemanticsLambda(18)  // alpha(0.2f)
        val lowAlphaModifierD = ModifierSemanticsLambda(19)  // alpha(0.2f)
        val lowAlphaModifierE = ModifierSemanticsLambda(20)  // alpha(0.2f)
        val traversalGroupSemanticsB = ModifierSemanticsLambda(25)  // isTraversalGroup=true
        val bottomSheetBodySemantics = ModifierSemanticsLambda(26)  // traversalIndex=0f, tag="BottomSheet.body"
        val bottomSheetSheetSemantics = ModifierSemanticsLambda(27) // traversalIndex=1f, tag="BottomSheet.sheet"
        val zeroAlphaModifier = ModifierSemanticsLambda(17) // alpha(0f)
    }
}
