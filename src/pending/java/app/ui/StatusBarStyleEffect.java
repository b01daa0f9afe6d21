/*
 * Coroutine body that walks a Context down to its Activity and sets that Activity's status-bar
 * style from whether the given Line is bright. Nothing happens if no Activity or no window is
 * found.
 */
package app.ui;

import app.parcel.LineColors;

import app.parcel.Line;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

import display.ComposableHelpers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.Window;

import kotlin.coroutines.Continuation;

public final class StatusBarStyleEffect extends SuspendLambda implements Function2 {
    public final Context context;
    /**
     * May be null; a null line is treated as not dark.
     */
    public final Line line;

    public StatusBarStyleEffect(Context context, Line line, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.line = line;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        // Copies context and line into a fresh instance bound to the new continuation.
        return new StatusBarStyleEffect(this.context, this.line, continuation);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Runs the body synchronously; it has no suspension point, so Unit is returned directly.
        StatusBarStyleEffect effect = (StatusBarStyleEffect) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {
        Context activityContext;
        Context current = this.context;
        // Unwrap the context until an Activity is found
        while (true) {
            activityContext = null;
            // Activity is itself a ContextWrapper, so it passes this check; a non-wrapper base, or
            // a null base context, ends the walk with null.
            if (!(current instanceof ContextWrapper)) {
                break;
            }
            if (current instanceof Activity) {
                activityContext = current;
                break;
            }
            // Descends one wrapper level per pass.
            current = ((ContextWrapper) current).getBaseContext();
        }
        Activity activity = (Activity) activityContext;
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                Resources.Theme theme = activity.getTheme();
                Line line = this.line;
                // darkLine is true only for a non-null line that isBright rejects: a null or a
                // bright line gives false.
                boolean darkLine = false;
                if (line != null && !LineColors.isBright(line)) {
                    darkLine = true;
                }
                ComposableHelpers.setStatusBarStyle(window, theme, darkLine, 4);
            }
        }
        return Unit.INSTANCE;
    }
}
