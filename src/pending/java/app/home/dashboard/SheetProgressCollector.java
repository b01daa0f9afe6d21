/*
 * Flow collector that, on each emission, reads the expandable sheet's current progress. When that
 * progress has just left a stored value of exactly 1.0, it launches SnapToHeaderExpandedCoroutine
 * on the draggable state. It then stores the progress for the next emission and publishes whether
 * the sheet counts as expanded to the view model of the hosting AppActivity.
 */
package app.home.dashboard;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.runtime.MutableFloatState;

import base.BaseActivity;

import ui.component.ExpandableSheetState;

import kotlinx.coroutines.CoroutineScope;

import de.zenbetro.info.AppActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import kotlin.Unit;


import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SheetProgressCollector implements FlowCollector {
    public final CoroutineScope coroutineScope;
    public final AnchoredDraggableState draggableState;
    /**
     * Progress seen at the previous emission. It is compared before it is overwritten, so the
     * order of the check and the store below matters.
     */
    public final MutableFloatState lastProgress;
    public final ExpandableSheetState sheetState;
    public final Context context;

    public SheetProgressCollector(ExpandableSheetState expandableSheetState, CoroutineScope coroutineScope, Context context,
                           MutableFloatState mutableFloatState, AnchoredDraggableState anchoredDraggableState) {
        this.sheetState = expandableSheetState;
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.lastProgress = mutableFloatState;
        this.draggableState = anchoredDraggableState;
    }

    public final Object emit(Object value, Continuation continuation) {
        float emittedValue = ((Number) value).floatValue();
        MutableFloatState mutableFloatState = this.lastProgress;
        // Example: stored 1.0 and current 0.9 launches the coroutine; stored 0.9 and current 0.8
        // does not, and neither does staying at 1.0. The comparison is exact, so only a stored
        // value of exactly 1.0 qualifies.
        if (mutableFloatState.getFloatValue() == 1.0f && this.sheetState.getProgress() != 1.0f) {
            // Launched in the captured scope, so emit returns without waiting for the coroutine to
            // finish.
            BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SnapToHeaderExpandedCoroutine(this.draggableState, null));
        }
        mutableFloatState.setFloatValue(this.sheetState.getProgress());
        // The progress at 0.5 or above counts as expanded; 0.49 does not.
        boolean expanded = this.sheetState.getProgress() >= 0.5f;
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "<this>");
        // Walk the wrapper chain until the hosting activity is found
        while (true) {
            if (!(context instanceof ContextWrapper)) {
                context = null;
                break;
            }
            if (context instanceof BaseActivity) {
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
            Intrinsics.checkNotNullExpressionValue(context, "getBaseContext(...)");
        }
        BaseActivity activity = (BaseActivity) context;
        if (activity != null) {
            // A BaseActivity that is not an AppActivity makes this cast throw ClassCastException.
            AppActivity appActivity = (AppActivity) activity;
            // Called on every emission, even when the expanded flag has not changed.
            appActivity.getAppViewModel().sheetExpandedState.update(expanded);
        }
        return Unit.INSTANCE;
    }
}
