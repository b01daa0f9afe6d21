/*
 * Creates, once at class load, the shared ComposableLambda wrappers for a set of composable
 * bodies, each paired with its own fixed integer key. The second argument, false, turns off change
 * tracking, so each wrapper acts as fixed content. The fields mostly come in pairs, with a label
 * wrapper placed before the wrapper for its item. Label bodies and section texts are read from
 * shared holder classes. Most item bodies are INSTANCE singletons of lambda classes in this
 * package.
 */
package app.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import announcements.overview.ComposableSingletonLambda;
import routesearch.PreviewLambdas;

public abstract class PreviewComposables {
    /**
     * The integer key identifies this lambda's group to the Compose runtime. Keep it unchanged and
     * distinct from the other keys here.
     */
    public static final ComposableLambda localeLambda = ComposableLambdaKt.composableLambdaInstance(-841625861, false, PreviewLambdas.locale);

    public static final ComposableLambda headerLambda = ComposableLambdaKt.composableLambdaInstance(382974884, false, ComposableSingletonLambda.debugHeader);

    public static final ComposableLambda osVersionLabelLambda = ComposableLambdaKt.composableLambdaInstance(-721228068, false, ComposableSingletonLambda.osVersionLabel);

    /**
     * Item wrappers take their body from a lambda singleton's INSTANCE, not from a shared holder
     * field.
     */
    public static final ComposableLambda osVersionLambda = ComposableLambdaKt.composableLambdaInstance(544842717, false, OsVersionItemLambda.INSTANCE);

    public static final ComposableLambda buildNumberLabelLambda = ComposableLambdaKt.composableLambdaInstance(1810913502, false, ComposableSingletonLambda.buildNumberLabel);

    public static final ComposableLambda buildNumberLambda = ComposableLambdaKt.composableLambdaInstance(-1217983009, false, BuildNumberItemLambda.INSTANCE);

    public static final ComposableLambda buildDateLabelLambda = ComposableLambdaKt.composableLambdaInstance(48087776, false, ComposableSingletonLambda.buildDateLabel);

    public static final ComposableLambda buildDateLambda = ComposableLambdaKt.composableLambdaInstance(1314158561, false, BuildDateItemLambda.INSTANCE);

    public static final ComposableLambda environmentLabelLambda = ComposableLambdaKt.composableLambdaInstance(-1714737950, false, ComposableSingletonLambda.environmentLabel);

    public static final ComposableLambda environmentLambda = ComposableLambdaKt.composableLambdaInstance(-448667165, false, LiveEnvironmentItemLambda.INSTANCE);

    public static final ComposableLambda sectionTitleLambda = ComposableLambdaKt.composableLambdaInstance(1096227101, false, ComposableSingletonLambda.sectionTitle);

    public static final ComposableLambda sectionSubtitleLambda = ComposableLambdaKt.composableLambdaInstance(-869738497, false, ComposableSingletonLambda.sectionSubtitle);

    public static final ComposableLambda descriptionLambda = ComposableLambdaKt.composableLambdaInstance(1040952182, false, ComposableSingletonLambda.description);

    public static final ComposableLambda hintLambda = ComposableLambdaKt.composableLambdaInstance(-666598625, false, ComposableSingletonLambda.hint);

    public static final ComposableLambda crashTestLabelLambda = ComposableLambdaKt.composableLambdaInstance(-693963876, false, ComposableSingletonLambda.crashTestLabel);

    public static final ComposableLambda crashTestLambda = ComposableLambdaKt.composableLambdaInstance(-1330325677, false, CrashTestItemLambda.INSTANCE);

    /**
     * Fields are built in declaration order on first use of this class. Reading each holder field
     * first initialises that holder class.
     */
    public static final ComposableLambda footerLambda = ComposableLambdaKt.composableLambdaInstance(222761684, false, ComposableSingletonLambda.debugFooter);
}
