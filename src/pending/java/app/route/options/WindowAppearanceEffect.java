/*
 * A coroutine body that finds the Activity behind a Context and applies a window appearance to its
 * window, using the screen size, a check on the state and the dark-theme flag. create copies the
 * captured context, flag and state into a fresh instance for each continuation, and invoke builds
 * one and runs it. invokeSuspend does the work in one pass without suspending and then returns
 * Unit.
 */
package app.route.options;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.Window;

import androidx.compose.runtime.State;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.resources.ResourceStrings;

import app.scope.ScopeHandle;

import app.suspending.SuspendingBlock;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.windowhelpers.ComposableHelpers;

import dispatch.TwoArgFunction;

import kotlin.coroutines.Continuation;
import kotlin.ResultKt;

public final class WindowAppearanceEffect extends SuspendingBlock implements TwoArgFunction {
    public final Context context;
    public final boolean darkTheme;
    public final State state;

    public WindowAppearanceEffect(Context context, boolean darkTheme, State state, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.darkTheme = darkTheme;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean darkTheme = this.darkTheme;
        State state = this.state;
        return new WindowAppearanceEffect(this.context, darkTheme, state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((WindowAppearanceEffect) create((ScopeHandle) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it was resumed with carries a failure, before any window work
        // starts.
        ResultKt.throwOnFailure(obj);
        Context current;
        Context context = current = this.context;
        // Unwrap the context chain until an Activity is reached.
        while (true) {
            // Activity extends ContextWrapper, so it passes this test and stops at the next one;
            // for a ContextThemeWrapper around an Activity, the loop takes one getBaseContext
            // step. A base context that is not a wrapper ends the walk with null, and then nothing
            // is applied.
            if (!(current instanceof ContextWrapper)) {
                current = null;
                break;
            }
            if (current instanceof Activity) {
                break;
            }
            current = ((ContextWrapper) current).getBaseContext();
            Intrinsics.checkNotNullExpressionValue(current, "getBaseContext(...)");
        }
        Activity activity = (Activity) current;
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                Resources.Theme theme = activity.getTheme();
                Intrinsics.checkNotNullExpressionValue(theme, "getTheme(...)");
                // The flag is true only on a screen that is not large, with the state check
                // returning false and darkTheme set; for example, a dark theme on a large screen
                // gives false. The size check uses the original context, not the one the loop
                // walked to.
                ComposableHelpers.applyWindowAppearance(window, theme, !ResourceStrings.isLargeScreen(context) && !EmptyCallbackSingleton.expect(this.state) && this.darkTheme, 4);
            }
        }
        return Unit.INSTANCE;
    }
}
