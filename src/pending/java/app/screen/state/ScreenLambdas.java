/*
 * Holds five ComposableLambda instances made once in the static initializer. They wrap four
 * PreviewSingletons contents and ComposableSingletonLambda.slot6, so every use shares the same
 * objects.
 */
package app.screen.state;

import app.aida.ui.PreviewSingletons;
import announcements.overview.ComposableSingletonLambda;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ScreenLambdas {
    public static final ComposableLambda primaryLambda;
    public static final ComposableLambda secondaryLambda;
    public static final ComposableLambda tertiaryLambda;
    public static final ComposableLambda quaternaryLambda;
    public static final ComposableLambda quinaryLambda;

    static {
        // Each call takes a fixed integer key, tracked set to false, and the block. A lambda keeps
        // its identity across compositions only while its key stays the same.
        primaryLambda = ComposableLambdaKt.composableLambdaInstance(-1418641951, false, PreviewSingletons.setNameContent);
        secondaryLambda = ComposableLambdaKt.composableLambdaInstance(1955701839, false, PreviewSingletons.setNameAltContent);
        tertiaryLambda = ComposableLambdaKt.composableLambdaInstance(-1602173885, false, PreviewSingletons.setNameErrorContent);
        quaternaryLambda = ComposableLambdaKt.composableLambdaInstance(852354110, false, PreviewSingletons.setNameTypographyContent);
        quinaryLambda = ComposableLambdaKt.composableLambdaInstance(-680507545, false, ComposableSingletonLambda.slot6);
    }
}
