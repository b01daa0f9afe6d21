/*
 * Keeps one shared ComposableLambda that wraps ComposableSingletons.lambda as untracked content,
 * built once when the class loads.
 */
package app.map.dialog;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.departure.ComposableSingletons;

public abstract class DialogContentHolder {

    public static final ComposableLambda dialogContent = ComposableLambdaKt.composableLambdaInstance(285044963, false, ComposableSingletons.lambda);
}
