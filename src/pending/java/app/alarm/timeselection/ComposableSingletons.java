/*
 * Holds five composable lambdas. Each is wrapped once in the static initializer, so every user
 * shares the same ComposableLambda instance.
 */
package app.alarm.timeselection;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.aida.ui.PreviewSingletons;

/**
 * Wraps @Composable lambdas into ComposableLambda instances.
 */
public abstract class ComposableSingletons {
    public static final ComposableLambda alarmItemLambda;
    public static final ComposableLambda dialogLambda;
    public static final ComposableLambda errorLambda;
    public static final ComposableLambda screenContentLambda;
    public static final ComposableLambda timeSelectionLambda;

    static {
        // Each call pairs a fixed key with a lambda, and false creates the lambda untracked. Check
        // the assignments here for which lambda each field holds: for example, alarmItemLambda
        // holds CancelButtonLambda and errorLambda holds NavigateUpIconLambda.
        ComposableLambda composableLambdaInstance2 = ComposableLambdaKt.composableLambdaInstance(1505842468, false, PreviewSingletons.timeSelectionContent);
        screenContentLambda = composableLambdaInstance2;
        ComposableLambda composableLambdaInstance3 = ComposableLambdaKt.composableLambdaInstance(-2082642432, false, CancelButtonLambda.INSTANCE);
        alarmItemLambda = composableLambdaInstance3;
        ComposableLambda composableLambdaInstance = ComposableLambdaKt.composableLambdaInstance(1056377000, false, OverlapTextLambda.INSTANCE);
        timeSelectionLambda = composableLambdaInstance;
        ComposableLambda composableLambdaInstance4 = ComposableLambdaKt.composableLambdaInstance(-2037956609, false, AddPeriodsButtonLambda.INSTANCE);
        dialogLambda = composableLambdaInstance4;
        ComposableLambda composableLambdaInstance5 = ComposableLambdaKt.composableLambdaInstance(-457414589, false, NavigateUpIconLambda.INSTANCE);
        errorLambda = composableLambdaInstance5;
    }
}
