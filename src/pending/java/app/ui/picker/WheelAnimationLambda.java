/*
 * Takes a scope and a velocity and hands that velocity to a WheelSettleLambda, together with the
 * Animatable, the enabled flag, the item count and height, both callbacks, the announcement list
 * and the selected-index state. It then launches that lambda. It does no animation itself and
 * returns as soon as the launch is made.
 */
package app.ui.picker;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableIntState;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.collections.immutable.ImmutableList;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class WheelAnimationLambda extends SuspendLambda implements Function3 {
    /**
     * The only mutable field; invoke sets it on each fresh instance before that instance's body
     * runs.
     */
    public float velocity;
    public final CoroutineScope scope;
    public final Animatable animatable;
    public final boolean enabled;
    public final int itemCount;
    public final Function1 onSelected;
    public final ImmutableList announcementList;
    public final float itemHeight;
    public final Function1 onSettled;
    public final MutableIntState selectedIndex;

    public WheelAnimationLambda(CoroutineScope scope, Animatable animatable, boolean enabled, int itemCount, Function1 onSelected, ImmutableList announcementList, float itemHeight, Function1 onSettled, MutableIntState selectedIndex, Continuation continuation) {
        super(3, continuation);
        this.scope = scope;
        this.animatable = animatable;
        this.enabled = enabled;
        this.itemCount = itemCount;
        this.onSelected = onSelected;
        this.announcementList = announcementList;
        this.itemHeight = itemHeight;
        this.onSettled = onSettled;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Object invoke(Object scope, Object velocity, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope)scope;
        // The velocity arrives as a boxed Number and is read as a float.
        float floatValue = ((Number)velocity).floatValue();
        Continuation completion = (Continuation)continuation;
        // Each call builds a new instance from the stored fields and the given continuation; the
        // scope argument is cast but not used further.
        WheelAnimationLambda lambda = new WheelAnimationLambda(this.scope, this.animatable, this.enabled, this.itemCount, this.onSelected, this.announcementList, this.itemHeight, this.onSettled, this.selectedIndex, completion);
        lambda.velocity = floatValue;
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        float currentVelocity = this.velocity;
        WheelSettleLambda settle = new WheelSettleLambda(this.animatable, currentVelocity, this.enabled, this.itemCount, this.onSelected, this.announcementList, this.itemHeight, this.onSettled, this.selectedIndex, null);
        // Launched in the scope captured at construction, not the one given to invoke, and not
        // awaited, so the settle work carries on after this body returns.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, settle);
        return Unit.INSTANCE;
    }
}
