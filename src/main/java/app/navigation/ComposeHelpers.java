/*
 * Static helpers that each replay one short, fixed sequence of calls: composer group and node
 * bookkeeping, small arithmetic, null checks through Intrinsics, and StringBuilder concatenation.
 * None of them hold state. Builders passed in are changed in place, while builders made here are
 * new. The composer helpers assume the caller opened, or will close, the matching groups, so each
 * must sit exactly where its calls belong in the caller's group sequence.
 */
package app.navigation;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.navigation.NavHostController;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.ArrayList;

// Shared call sequences used by composables and string builders.
public abstract class ComposeHelpers {

    /**
     * Runs block with the updater, composer and value first, and only then opens a replaceable
     * group keyed by groupHash, so whatever block emits lands in the enclosing group.
     */
    public static void invokeSkippableUpdater(int value, Function3 block, SkippableUpdater updater, Composer composerR, int groupHash) {
        block.invoke(updater, composerR, value);
        composerR.startReplaceableGroup(groupHash);
    }

    /**
     * Checks the three texts in order, each against the name string that follows it; the first
     * null one fails the call with that name, and later ones are not checked.
     */
    public static void requireNotNullPairs(CharSequence charSequence, String lineNameStart, CharSequence charSequence2, String stationNameStart, CharSequence charSequence3, String stationNameEnd) {
        Intrinsics.checkNotNullParameter(charSequence, lineNameStart);
        Intrinsics.checkNotNullParameter(charSequence2, stationNameStart);
        Intrinsics.checkNotNullParameter(charSequence3, stationNameEnd);
    }

    /**
     * Runs block with the composer and value, then tells the caller whether a composition trace is
     * active, so it can decide whether to emit trace events.
     */
    public static boolean invokeAndCheckTrace(int value, Function2 block, Composer composerR) {
        block.invoke(composerR, value);
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Closes two replaceable groups, one node and two more groups, in that order; this must mirror
     * in reverse the starts the caller made, or the composer's group stack falls out of step.
     */
    public static boolean endGroupsAndCheckTrace(Composer $composer) {
        ((Composer) $composer).endReplaceableGroup();
        ((Composer) $composer).endReplaceableGroup();
        ((Composer) $composer).endNode();
        ((Composer) $composer).endReplaceableGroup();
        ((Composer) $composer).endReplaceableGroup();
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Angle is in radians, as Math.sin expects; angle π/2, scale 2 and offset 1 give 1 × 2 + 1 =
     * 3.
     */
    public static double sinScaleOffset(double angle, double scale, double offset) {
        return Math.sin(angle) * scale + offset;
    }

    /**
     * Linear mapping from a range that starts at min; value 5, min 3, scale 2 and offset 1 give (5
     * − 3) × 2 + 1 = 5.
     */
    public static float scaleAndOffset(float value, float min, float scale, float offset) {
        return (value - min) * scale + offset;
    }

    /**
     * Plain int addition, so a total beyond Integer.MAX_VALUE wraps to a negative number.
     */
    public static int sumOfInts(int value, int dst, int i_1, int j) {
        return value + dst + i_1 + j;
    }

    /**
     * Appends whatever measureWith returns for measurable under x to list, which must accept
     * additions; the return value is just widthSum + heightMax and does not depend on that
     * measurement.
     */
    public static int measureAndAccumulate(Measurable measurable, long x, ArrayList list, int widthSum, int heightMax) {
        list.add(ComposeCallsKt.measureWith(measurable, x));
        return widthSum + heightMax;
    }

    /**
     * Wraps a NavDestinationContent for the given back stack index in a composable lambda whose
     * key is localProviderIndex and whose invalidation tracking follows shouldTrackInvalidation.
     */
    public static ComposableLambda createComposableLambda(NavHostController navController, int backStackIndex, int localProviderIndex, boolean shouldTrackInvalidation) {
        return ComposableLambdaKt.composableLambdaInstance(localProviderIndex, shouldTrackInvalidation, new NavDestinationContent(navController, backStackIndex));
    }

    /**
     * The box policy is remembered with top-start alignment inside the current group, and only
     * afterwards is the group keyed by resumeFlag opened, so the remembered slot stays outside
     * that group.
     */
    public static MeasurePolicy rememberBoxPolicy(Alignment.Companion companion, boolean propagateMinConstraints, Composer composerR, int changes, int resumeFlag) {
        MeasurePolicy rememberedPolicy = BoxKt.rememberBoxMeasurePolicy(
                companion.getTopStart(),
                propagateMinConstraints,
                composerR,
                changes
        );

        composerR.startReplaceableGroup(resumeFlag);

        return rememberedPolicy;
    }

    /**
     * Writes the measure policy and then the resolved composition locals onto the node being
     * built, and hands back the composite-key-hash setter so the caller can apply it as the last
     * step.
     */
    public static Function2 updateNodeState(ComposeUiNode.Companion companion, Composer composerR, MeasurePolicy rememberedPolicy, Composer $composerImpl, CompositionLocalMap localMap) {
        ComposeCallsKt.setOnNode(composerR, rememberedPolicy, companion.getSetMeasurePolicy());
        ComposeCallsKt.setOnNode($composerImpl, localMap, companion.getSetResolvedCompositionLocals());
        return companion.getSetCompositeKeyHash();
    }

    public static String appendInt(String prefix, int value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String appendIntAndString(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    /**
     * For prefix "(", 3, ", ", 4 and ')' the result is "(3, 4)".
     */
    public static String appendIntStringIntChar(String prefix, int first, String separator, int second, char suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix).toString();
    }

    public static String appendIntStringIntString(String prefix, int first, String separator, int second, String suffix) {
        return new StringBuilder(prefix).append(first).append(separator).append(second).append(suffix).toString();
    }

    public static String appendLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String concatStrings(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    /**
     * Mutates sb by adding c, then checks the resulting string against msg before returning it.
     */
    public static String appendCharAndCheck(StringBuilder sb, char c, String msg) {
        sb.append(c);
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, msg);
        return result;
    }

    /**
     * Changes sb in place; for sb holding "x=", 1.5f and ';' the result is "x=1.5;", and sb keeps
     * that text.
     */
    public static String appendFloatChar(StringBuilder sb, float value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    public static String appendBooleanChar(StringBuilder sb, boolean value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Null-checks three texts and the action, each against the name that follows it, then starts a
     * new builder with signalBarWidthToUse; the action is only checked, never invoked, and that
     * last text is not checked.
     */
    public static StringBuilder checkedBuilderWithAction(CharSequence chartext, String actionCheckText, CharSequence arg, String actioncheckArg, CharSequence signalBarStrokeWidthToUse, String actionCheck3, Function2 action, String actionText, CharSequence signalBarWidthToUse) {
        Intrinsics.checkNotNullParameter(chartext, actionCheckText);
        Intrinsics.checkNotNullParameter(arg, actioncheckArg);
        Intrinsics.checkNotNullParameter(signalBarStrokeWidthToUse, actionCheck3);
        Intrinsics.checkNotNullParameter(action, actionText);
        return new StringBuilder().append(signalBarWidthToUse);
    }

    public static StringBuilder checkedBuilderWithActionFour(CharSequence textLabelRowExpanded, String checkTextLabelRowExpanded1, CharSequence textPart1RowExpanded1, String checkpart1RowExpanded2, CharSequence textPart2RowExpanded1, String checkpart2RowExpanded3, CharSequence textPart3RowExpanded1, String checkpart3RowExpanded4, Function2 lambdaMidColumn, String lambdaCheckText12, CharSequence currentDsAfterSecondAnimation) {
        Intrinsics.checkNotNullParameter(textLabelRowExpanded, checkTextLabelRowExpanded1);
        Intrinsics.checkNotNullParameter(textPart1RowExpanded1, checkpart1RowExpanded2);
        Intrinsics.checkNotNullParameter(textPart2RowExpanded1, checkpart2RowExpanded3);
        Intrinsics.checkNotNullParameter(textPart3RowExpanded1, checkpart3RowExpanded4);
        Intrinsics.checkNotNullParameter(lambdaMidColumn, lambdaCheckText12);
        return new StringBuilder().append(currentDsAfterSecondAnimation);
    }

    public static StringBuilder checkedBuilderFourPairs(CharSequence textLabelRowExpanded, String checkTextLabelRowExpanded1, CharSequence textPart1RowExpanded1, String checkpart1RowExpanded2, CharSequence textPart2RowExpanded1, String checkpart2RowExpanded3, CharSequence textPart3RowExpanded1, String checkpart3RowExpanded4, CharSequence currentDsAfterSecondAnimation) {
        Intrinsics.checkNotNullParameter(textLabelRowExpanded, checkTextLabelRowExpanded1);
        Intrinsics.checkNotNullParameter(textPart1RowExpanded1, checkpart1RowExpanded2);
        Intrinsics.checkNotNullParameter(textPart2RowExpanded1, checkpart2RowExpanded3);
        Intrinsics.checkNotNullParameter(textPart3RowExpanded1, checkpart3RowExpanded4);
        return new StringBuilder().append(currentDsAfterSecondAnimation);
    }

    /**
     * Returns the builder unfinished so the caller can keep appending; "L", 12 and "px" leave it
     * holding "L12px".
     */
    public static StringBuilder newBuilderIntString(String lineNrText, int circleSizePx, String filledTextPart) {
        return new StringBuilder(lineNrText).append(circleSizePx).append(filledTextPart);
    }

    public static StringBuilder newBuilderIntStringIntString(String lineNrText, int circleSizePx, String filledTextPart, int sizePx, String caption) {
        return new StringBuilder(lineNrText).append(circleSizePx).append(filledTextPart).append(sizePx).append(caption);
    }

    public static StringBuilder newBuilderTwoStrings(String msg, String vl) {
        return new StringBuilder().append(msg).append(vl);
    }

    public static StringBuilder newBuilderThreeStrings(String lineNrText, String lineNrPrefix, String part2) {
        return new StringBuilder(lineNrText).append(lineNrPrefix).append(part2);
    }

    /**
     * The sum is computed as an int and boxed when passed, so overflow wraps before block sees it.
     */
    public static void invokeWithSum(int value, int delta, Function1 block) {
        block.invoke(value + delta);
    }

    /**
     * First stores value as the composer's remembered value for the current slot, then asks the
     * composer to apply block with applyValue to the current node.
     */
    public static void rememberAndApply(int value, Composer composer, int applyValue, Function2 block) {
        composer.updateRememberedValue(value);
        composer.apply(applyValue, block);
    }
}
