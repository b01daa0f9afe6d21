/*
 * Coroutine body that rebuilds the anchors of an AnchoredDraggableState from two pixel positions
 * held in float states. It keeps whichever BottomSheetAnchor value the state is heading to or
 * resting at. The states are read when the body runs, so each launch sees their latest values. The
 * body never suspends, and it leaves the state untouched while either position is NaN.
 */
package ui.component;

import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.gestures.DraggableAnchors;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableFloatState;

import app.data.database.DispatchLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AnchorUpdateEffect extends SuspendLambda implements Function2 {
    public final AnchoredDraggableState anchoredState;
    /**
     * NaN stands for an unset position; a NaN in either field leaves the anchors as they are.
     */
    public final MutableFloatState firstAnchorPx;
    public final MutableFloatState secondAnchorPx;

    public AnchorUpdateEffect(AnchoredDraggableState anchoredDraggableState, MutableFloatState mutableFloatState, MutableFloatState mutableFloatState2, Continuation continuation) {
        super(2, continuation);
        this.anchoredState = anchoredDraggableState;
        this.firstAnchorPx = mutableFloatState;
        this.secondAnchorPx = mutableFloatState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AnchorUpdateEffect(this.anchoredState, this.firstAnchorPx, this.secondAnchorPx, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs the body directly on a fresh instance; the result is always Unit.
        AnchorUpdateEffect anchorUpdateEffect = (AnchorUpdateEffect) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        anchorUpdateEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Anchors are only updated once both positions are known.
        FloatState floatState = this.firstAnchorPx;
        if (!Float.isNaN(floatState.getFloatValue())) {
            FloatState floatState2 = this.secondAnchorPx;
            if (!Float.isNaN(floatState2.getFloatValue())) {
                // DraggableAnchors builds the anchor set from a DispatchLambda that receives both
                // float states.
                DraggableAnchors DraggableAnchors = AnchoredDraggableKt.DraggableAnchors(new DispatchLambda(17, floatState, floatState2));
                AnchoredDraggableState anchoredDraggableState = this.anchoredState;
                // While an animation runs the target value is passed, and otherwise the current
                // value. A sheet moving toward one anchor therefore keeps that anchor as its value
                // after the update.
                anchoredDraggableState.updateAnchors(DraggableAnchors, anchoredDraggableState.isAnimationRunning() ? (BottomSheetAnchor) anchoredDraggableState.getTargetValue() : (BottomSheetAnchor) anchoredDraggableState.getCurrentValue());
            }
        }
        return Unit.INSTANCE;
    }
}
