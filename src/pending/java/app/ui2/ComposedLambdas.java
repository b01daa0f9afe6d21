/*
 * Holds three shared ComposableLambda instances, each wrapping one ComposableItemLambdas snackbar
 * host body under its own fixed integer key, created untracked.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import settings.screen.ComposableItemLambdas;

public abstract class ComposedLambdas {
    /**
     * Created once at class load and reused by every caller.
     */
    public static final ComposableLambda emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(-1279561827, false, ComposableItemLambdas.appContentSnackbarHost1);
    public static final ComposableLambda listItemLambda = ComposableLambdaKt.composableLambdaInstance(-89850894, false, ComposableItemLambdas.appContentSnackbarHost2);
    public static final ComposableLambda dialogLambda = ComposableLambdaKt.composableLambdaInstance(1382374200, false, ComposableItemLambdas.appContentSnackbarHost3);
}
