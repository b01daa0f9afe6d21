/*
 * Holds a single untracked composable lambda, created once under a fixed key, that wraps the
 * drawerInBackScaffold content.
 */
package drawer;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ui.component.ComposableLambda2;

public abstract class ComposableContent {

    public static final ComposableLambda content = ComposableLambdaKt.composableLambdaInstance(1605943456, false,
            ComposableLambda2.drawerInBackScaffold$ui_release);

}
