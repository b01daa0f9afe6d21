/*
 * Coroutine body that, when run, starts four child coroutines in the captured scope. Each one
 * pairs the shared ActionBarState with one of the four MutableState values. create copies all six
 * captured values into a new instance bound to the given continuation, and invoke runs it once
 * with Unit. The body never suspends and returns Unit as soon as the four launches are issued.
 */
package onboarding.host;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.internal.Intrinsics;


import app.ui.actionbar.ActionBarState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class OnboardingLaunchEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope $scope;
    public final ActionBarState $onboardingRepository;
    public final MutableState $pageState;
    public final MutableState $selectedState;
    public final MutableState $loadingState;
    public final MutableState $errorState;

    public OnboardingLaunchEffect(CoroutineScope scope, ActionBarState actionBarState, MutableState state, MutableState state2, MutableState state3, MutableState state4, Continuation continuation) {
        super(2, continuation);
        this.$scope = scope;
        this.$onboardingRepository = actionBarState;
        this.$pageState = state;
        this.$selectedState = state2;
        this.$loadingState = state3;
        this.$errorState = state4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is ignored, and the captured $scope is what the collectors later run
        // in.
        return new OnboardingLaunchEffect(this.$scope, this.$onboardingRepository, this.$pageState, this.$selectedState, this.$loadingState, this.$errorState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OnboardingLaunchEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The collectors are launched into $scope, not into the coroutine running this body, so
        // their lifetime follows that scope's job.
        CoroutineScope coroutineScope = this.$scope;
        // EmptyCoroutineContext makes each child inherit the context of $scope, and
        // CoroutineStart.DEFAULT schedules it right away. The returned Job is discarded, so these
        // collectors stop only when $scope is cancelled.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrimaryActionTextCollector(this.$onboardingRepository, this.$pageState));
        // This is the same ActionBarState as the first launch, now paired with $selectedState.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrimaryActionLabelCollector(this.$onboardingRepository, this.$selectedState));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SecondaryActionTextCollector(this.$onboardingRepository, this.$loadingState));
        // This last launch pairs the ActionBarState with $errorState, which completes the four
        // independent collectors.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SecondaryActionLabelCollector(this.$onboardingRepository, this.$errorState));
        return Unit.INSTANCE;
    }
}
